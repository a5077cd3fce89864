package com.oblatro.bankfusion.common.runtimeworkbench.util;

import com.fennomex.bankfusion.utils.Tracer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password hashing shared by the runtime and the workbench. A password is kept as the lower-case
 * hexadecimal SHA-256 digest of its UTF-8 bytes, so the same password always gives the same hash
 * and a stored hash is checked by comparing it with the hash of the password entered.
 */
public final class EncryptUtils {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Digest algorithm of the password hash. */
    public static final String HASH_ALGORITHM = "SHA-256";

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private EncryptUtils() {
    }

    /**
     * @param password
     *            the password in clear
     * @return its hash, 64 hexadecimal digits
     */
    public static String hashPassword(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            char[] hex = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                hex[2 * i] = HEX_DIGITS[(hash[i] >> 4) & 0x0F];
                hex[2 * i + 1] = HEX_DIGITS[hash[i] & 0x0F];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            // Every Java runtime has SHA-256.
            throw new IllegalStateException(HASH_ALGORITHM + " not available", e);
        }
    }

    /**
     * @param hashedPassword
     *            the hash of the password entered
     * @param storedHash
     *            the hash kept for the user
     * @return true when both are present and equal
     */
    public static boolean verifyHash(String hashedPassword, String storedHash) {
        if (hashedPassword == null || storedHash == null) {
            return false;
        }
        return MessageDigest.isEqual(hashedPassword.getBytes(StandardCharsets.UTF_8),
                storedHash.getBytes(StandardCharsets.UTF_8));
    }
}
