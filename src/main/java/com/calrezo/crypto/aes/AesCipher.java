/*
 * Decrypts a byte array with AES in ECB mode and returns the plaintext, building a new Cipher on
 * every call so that calls share no state.
 */
package com.calrezo.crypto.aes;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 解密，密钥为密钥字符串的字节
 */
public class AesCipher {

    public static byte[] decrypt(byte[] data, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key is the UTF-8 bytes of the string, which must come to 16, 24 or 32 bytes, or init
        // throws InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // Input that is not a multiple of 16 bytes, or padding that does not check out after a
        // wrong key, makes doFinal throw a GeneralSecurityException subtype.
        return cipher.doFinal(data);
    }
}
