/*
 * Hashes a byte array with MD5 and writes the digest as 32 lowercase hex characters.
 */
package com.example.raccoon.dialogwidget.app.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as lowercase hex; cached files are named by them. */
public final class MD5Utils {

    private MD5Utils() {
    }

    public static String encryptionMD5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            // b & 0xff turns the signed byte into 0..255 so %02x gives two digits: -1 gives "ff",
            // 10 gives "0a".
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
