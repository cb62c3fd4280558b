package com.zeus.core;

import com.zeus.core.internal.cipher.CipherUtils;
import com.zeus.core.utils.LogUtils;

/**
 * Holds the SDK's data keys, and the fallback path of CryptoHelper.
 */
public final class ZeusCore {
    private static final String TAG = "com.zeus.core.ZeusCore";
    private static final String[] SECRET_KEYS = {"Zs7kQ2pLx9Vd4mTb", "h3NcW8yRf1Ju6eGa", "P5tXb0qLm2Ks9wDz"};

    /**
     * One 16-character key for each index 0, 1 and 2
     */
    public static String getSecretKey(int index) {
        return SECRET_KEYS[index];
    }

    /**
     * Encrypts (encrypt true) or decrypts the data with the key of that index; "" when that fails.
     */
    public static String encryptionData(String data, int keyIndex, boolean encrypt) {
        try {
            String key = getSecretKey(keyIndex);
            return encrypt ? CipherUtils.encrypt(data, key) : CipherUtils.decrypt(data, key);
        } catch (Exception e) {
            LogUtils.e(TAG, "[encryption data exception] " + e.getMessage());
            return "";
        }
    }
}
