/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the raw 16-byte digest. A missing MD5
 * provider surfaces as an IllegalStateException.
 */
package com.prirator.support.v1.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ByteUtils {

    /**
     * MD5 digest of the UTF-8 bytes of s.
     */
    public static byte[] toMD5Bytes(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
