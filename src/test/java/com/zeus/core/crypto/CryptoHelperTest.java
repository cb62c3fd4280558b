/*
 * Checks CryptoHelper's encrypt and decrypt pairs for keys 0, 1 and 2. Each pair round-trips text
 * with non-ASCII characters, the cipher text decodes as Base64, and the three keys give three
 * different cipher texts for one input. Null input, empty text, non-cipher text and text encrypted
 * under another key all come back as empty text instead of an exception.
 */
package com.zeus.core.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {
    /**
     * Mixes ASCII and Chinese characters, so a round trip shows the UTF-8 bytes survive in both
     * directions.
     */
    private static final String TEXT = "hello 你好";

    @Test
    public void eachKeyEncryptsToBase64AndDecryptsBack() {
        String cipher1 = CryptoHelper.encryptWithKey1(TEXT);

        assertNotEquals(TEXT, cipher1);
        assertNotNull(Base64.decode(cipher1, Base64.NO_WRAP));
        assertEquals(TEXT, CryptoHelper.decryptWithKey1(cipher1));
        assertEquals(TEXT, CryptoHelper.decryptWithKey0(CryptoHelper.encryptWithKey0(TEXT)));
        assertEquals(TEXT, CryptoHelper.decryptWithKey2(CryptoHelper.encryptWithKey2(TEXT)));
        // A set of the three cipher texts has size 3 only if no two keys produced the same output.
        assertEquals(3, new HashSet<>(Arrays.asList(CryptoHelper.encryptWithKey0(TEXT), cipher1, CryptoHelper.encryptWithKey2(TEXT))).size());
    }

    @Test
    public void emptyOrUndecryptableTextGivesEmptyText() {
        assertEquals("", CryptoHelper.encryptWithKey0(null));
        assertEquals("", CryptoHelper.decryptWithKey1(""));
        assertEquals("", CryptoHelper.decryptWithKey2("not cipher text"));
        // Key 1's cipher text decrypted with key 0 is expected to come back empty, not as other
        // text.
        assertEquals("", CryptoHelper.decryptWithKey0(CryptoHelper.encryptWithKey1(TEXT)));
    }
}
