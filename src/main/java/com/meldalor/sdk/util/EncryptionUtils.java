/*
 * Hashing and symmetric cipher helpers. md5 and sha512 turn a digest into lowercase hex with two
 * characters per byte, giving 32 and 128 characters. encryptConfig and decryptConfig wrap the
 * private RC4 pair with UTF-8 text and Base64 encoding, so decryptConfig restores the input of
 * encryptConfig only when given the same key bytes.
 */
package com.meldalor.sdk.util;

import android.util.Base64;

import com.meldalor.core.util.GeneralUtils;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    /**
     * A stream cipher with no padding, so the ciphertext is exactly as long as the plaintext.
     */
    private static final String RC4 = "RC4/ECB/NoPadding";
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes() with no argument uses the platform default charset, so the digest of
        // non-ASCII input depends on that charset.
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();
        StringBuilder builder = new StringBuilder();
        for (byte message : messageDigest) {
            // Masking with 0xFF maps a negative byte to 0..255. toHexString drops leading zeros,
            // so 0x0A gives "a" and the loop pads it to "0a".
            String h = Integer.toHexString(0xFF & message);
            while (h.length() < 2)
                h = "0" + h;
            builder.append(h);
        }
        return builder.toString();
    }

    public static String sha512(char[] message) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");//create an instance of the SHA-512 digest
        byte[] raw = digest.digest(GeneralUtils.charsToBytes(message));// digest implements hash/mac algorithms on input
        StringBuilder builder = new StringBuilder();
        //byte[] in hexadecimal
        for(byte b : raw) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so byte
            // 0x0A becomes 0x10A, then "10a", then "0a".
            builder.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return builder.toString();

    }

    /**
     * RC4 encryption algorithm
     * @param value the string to encrypt
     * @param key the key
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     */
    public static String encryptConfig(String value, byte[] key) throws IllegalBlockSizeException, InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException {
       // Encodes as UTF-8, encrypts, then Base64-encodes with the DEFAULT flag, which inserts line
       // breaks into long output.
       return Base64.encodeToString(encrypt(RC4, key, value.getBytes(UTF_8)), Base64.DEFAULT);
    }

    /**
     * RC4 decryption algorithm
     * @param encodeString the string to decrypt
     * @param key the key
     * @throws IllegalBlockSizeException
     * @throws InvalidKeyException
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     */
    public static String decryptConfig(String encodeString, byte[] key) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Reverses encryptConfig: Base64-decodes, applies the same RC4 keystream, and reads the
        // bytes back as UTF-8.
        return new String(decrypt(RC4, key, Base64.decode(encodeString, Base64.DEFAULT)), UTF_8);
    }

    private static byte[] encrypt(String cipherSpecifier, byte[] key, byte[] btext) throws BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        // Each call builds a fresh key spec and Cipher, so no keystream position carries over
        // between calls. Every encryption starts the keystream from the beginning, which is what
        // lets decrypt with the same key undo it.
        SecretKeySpec ky = new SecretKeySpec(key,"RC4");
        Cipher cipher = Cipher.getInstance(cipherSpecifier);
        cipher.init(Cipher.ENCRYPT_MODE, ky);
        return cipher.doFinal(btext);

    }

    private static byte[] decrypt(String cipherSpecifier, byte[] key, byte[] btext) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        SecretKeySpec ky = new SecretKeySpec(key,"RC4");
        Cipher cipher = Cipher.getInstance(cipherSpecifier);
        cipher.init(Cipher.DECRYPT_MODE, ky);
        return cipher.doFinal(btext);
    }
}
