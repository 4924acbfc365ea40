/*
 * Derives a raw key from a password and salt with PBKDF2 at a fixed 10000 iterations, using
 * HMAC-SHA256 or HMAC-SHA1 as chosen. It returns an empty array instead of throwing when
 * derivation fails.
 */
package app.crypto;

import common.FileUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public abstract class Pbkdf2KeyDeriver {
    public static byte[] deriveKey(char[] password, byte[] salt, int keyLength, boolean useSha256) {
        try {
            // PBEKeySpec takes keyLength in bits, so a request of 256 yields 32 bytes from
            // getEncoded.
            PBEKeySpec spec = new PBEKeySpec(password, salt, 10000, keyLength);
            SecretKeyFactory factory = (useSha256)
                    ? SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    : SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            return factory.generateSecret(spec).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            android.util.Log.e("PBKDF2", "pbkdf exception : " + e.getMessage());
        }
        // Reached only after a caught failure has been logged, so callers see failure as a
        // zero-length key.
        return new byte[0];
    }
}
