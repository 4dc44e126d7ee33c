/*
 * Signs a Signable request with HMAC-SHA512, keyed by the given string. sign puts a fixed constant
 * in the sign field and a fresh 48-character lowercase alphanumeric random value in the random
 * field. It then serializes the request to JSON and replaces the sign field with the hex MAC of
 * that JSON. To match, a verifier has to rebuild the same JSON with the constant in the sign
 * field. The Mac, its key and the last key bytes are static and shared by every call.
 */
package com.meldalor.sdk.util;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.util.signing.Signable;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signer {

    /**
     * The key bytes last passed to mac.init. reset compares against them so the Mac is re-keyed
     * only when the key changes.
     */
    private static byte[] prevKey;
    private static SecretKeySpec secretKey;
    private static Mac mac;
    private static final char[] hexArray = "0123456789abcdef".toCharArray();

    private static final String SIGN_DEFAULT = "secret password";

    private static final int RANDOM_STRING_LENGTH = 48;

    public static <T extends Signable> T sign(T request, String randomKey) {
        final char[] keyChars = randomKey.toCharArray().clone();
        try {
            reset(GeneralUtils.charsToBytes(keyChars));
        } catch (final Exception e) {
            // Algorithm and key errors become an unchecked exception, so sign declares no checked
            // exceptions.
            throw new RuntimeException("MAC could not be reset", e);
        }
        // Set before serializing, so the MAC covers this constant rather than a signature left
        // over from an earlier call on the same object.
        request.setSign(SIGN_DEFAULT);
        final String randomStr = TemplateUtils.randomAlphanumeric(RANDOM_STRING_LENGTH).toLowerCase();
        request.setRandom(randomStr);
        final String serialized = JsonSerializer.serialize(request);
        // The 64-byte MAC becomes 128 hex characters. getBytes() here uses the platform default
        // charset.
        request.setSign(bytesToHex(mac.doFinal(serialized.getBytes())));
        return request;
    }

    private static void reset(byte[] newKey) throws NoSuchAlgorithmException, InvalidKeyException {
        if (mac == null) {
            mac = Mac.getInstance("HmacSHA512");
        } else {
            // reset clears any buffered input but keeps the key from the last init.
            mac.reset();
        }

        if (!Arrays.equals(prevKey, newKey)) {
            secretKey = new SecretKeySpec(newKey, "HmacSHA512");
            mac.init(secretKey);
            prevKey = newKey;
        }
    }

    /**
     * Splits each byte into its high and low nibbles and looks each up in hexArray, so 0xAB gives
     * "ab".
     */
    private static String bytesToHex(final byte[] bytes) {
        final char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            final int v = bytes[ j ] & 0xFF;
            hexChars[ j * 2 ] = hexArray[v >>> 4];
            hexChars[ j * 2 + 1 ] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static class Sign {
        private final String sign;
        private final String random;

        public Sign(final String sign, final String random) {
            this.random = random;
            this.sign = sign;
        }

        public String getRandom() {
            return random;
        }

        public String getSign() {
            return sign;
        }
    }
}
