/*
 * Static helpers that encrypt or decrypt a string with one of three key slots (0, 1 or 2) from
 * ZeusCore. Each method returns "" for null or empty input. Otherwise it passes the text and
 * ZeusCore.getSecretKey(n) to CipherUtils. If that throws, it prints the stack trace and calls
 * ZeusCore.encryptionData with the same slot, passing true when encrypting and false when
 * decrypting. No state is kept between calls.
 */
package com.zeus.core.crypto;

import android.text.TextUtils;

import com.zeus.core.ZeusCore;
import com.zeus.core.internal.cipher.CipherUtils;

public final class CryptoHelper {

    /**
     * 使用 Key2 进行加密
     */
    public static String encryptWithKey2(String content) {
        String result = "";
        // Null and empty input skip both the cipher call and the fallback, so the caller gets "".
        if (!TextUtils.isEmpty(content)) {
            try {
                // Any exception here, from the key lookup as well as from the cipher, sends the
                // call to the fallback below.
                result = CipherUtils.encrypt(content, ZeusCore.getSecretKey(2));
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback uses the same key slot. Its boolean picks the direction: true in
                // the encrypt methods, false in the decrypt methods.
                result = ZeusCore.encryptionData(content, 2, true);
            }
        }
        return result;
    }

    /**
     * 使用 Key2 进行解密
     */
    public static String decryptWithKey2(String content) {
        String result = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                result = CipherUtils.decrypt(content, ZeusCore.getSecretKey(2));
            } catch (Exception e) {
                e.printStackTrace();
                result = ZeusCore.encryptionData(content, 2, false);
            }

        }
        return result;
    }

    /**
     * 使用 Key1 进行加密
     */
    public static String encryptWithKey1(String content) {
        String result = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                result = CipherUtils.encrypt(content, ZeusCore.getSecretKey(1));
            } catch (Exception e) {
                e.printStackTrace();
                result = ZeusCore.encryptionData(content, 1, true);
            }
        }
        return result;
    }

    /**
     * 使用 Key1 进行解密
     */
    public static String decryptWithKey1(String content) {
        String result = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                result = CipherUtils.decrypt(content, ZeusCore.getSecretKey(1));
            } catch (Exception e) {
                e.printStackTrace();
                result = ZeusCore.encryptionData(content, 1, false);
            }
        }
        return result;
    }

    /**
     * 使用 Key0 进行加密
     */
    public static String encryptWithKey0(String content) {
        String result = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                result = CipherUtils.encrypt(content, ZeusCore.getSecretKey(0));
            } catch (Exception e) {
                e.printStackTrace();
                result = ZeusCore.encryptionData(content, 0, true);
            }
        }

        return result;
    }

    /**
     * 使用 Key0 进行解密
     */
    public static String decryptWithKey0(String content) {
        String result = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                result = CipherUtils.decrypt(content, ZeusCore.getSecretKey(0));
            } catch (Exception e) {
                e.printStackTrace();
                result = ZeusCore.encryptionData(content, 0, false);
            }
        }
        return result;
    }
}
