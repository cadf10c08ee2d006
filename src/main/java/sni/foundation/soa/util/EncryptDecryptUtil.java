/*
 * Wraps the JCE Cipher for AES in ECB mode with PKCS5 padding, carrying ciphertext as Base64 text;
 * both directions build the same key from the key string through secretKey.
 */
package sni.foundation.soa.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts text with AES, the key being derived from a key string.
 * The encrypted text is Base64; decrypt is the inverse of encrypt for the same key.
 */
public class EncryptDecryptUtil {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private EncryptDecryptUtil() {
    }

    public static String encrypt(String input, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            // The output depends on input and key alone, as ECB takes no IV, so equal inputs under
            // one key encrypt to equal text.
            return Base64.getEncoder().encodeToString(cipher.doFinal(input.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot encrypt the input: " + e.getMessage(), e);
        }
    }

    public static String decrypt(String input, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            // Whitespace around the input is trimmed before Base64 decoding; any failure,
            // including a null input or key or a padding error from a wrong key, is rethrown as
            // IllegalStateException.
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot decrypt the input: " + e.getMessage(), e);
        }
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // The AES key is the first 16 bytes of the SHA-256 digest of the UTF-8 key string, an
        // AES-128 key whatever the string's length.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), ALGORITHM);
    }
}
