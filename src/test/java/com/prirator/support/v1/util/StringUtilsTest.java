/*
 * Pins the text encodings in StringUtils: MD5 as lowercase hex, including non-ASCII input,
 * URL-safe Base64 without padding or line breaks, and a null-or-empty check under which a single
 * space is not empty.
 */
package com.prirator.support.v1.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void md5HexIsLowercaseOfUtf8() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.toMD5HexString("abc"));
        assertEquals("a8105204604a0b11e916f3879aae3b0b", StringUtils.toMD5HexString("密码"));
    }

    @Test
    public void base64IsUrlSafeWithoutPaddingOrWrap() {
        // The 16 MD5 bytes give 22 characters, where standard Base64 would add "==".
        assertEquals("kAFQmDzST7DWlj99KOF_cg", StringUtils.toBase64URLSafeString(ByteUtils.toMD5Bytes("abc")));
        // These bytes split into the 6-bit values 62, 63, 62, 63, which URL-safe Base64 writes as
        // "-" and "_" instead of "+" and "/".
        assertEquals("-_-_", StringUtils.toBase64URLSafeString(new byte[] {(byte) 0xfb, (byte) 0xff, (byte) 0xbf}));
        assertFalse(StringUtils.toBase64URLSafeString(new byte[100]).contains("\n"));
    }

    @Test
    public void nullOrEmpty() {
        assertTrue(StringUtils.isNullOrEmpty(null));
        assertTrue(StringUtils.isNullOrEmpty(""));
        assertFalse(StringUtils.isNullOrEmpty(" "));
    }
}
