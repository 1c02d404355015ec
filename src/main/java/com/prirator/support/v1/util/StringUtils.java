package com.prirator.support.v1.util;

import android.util.Base64;

/**
 * String checks and the encodings the session keys are sent in.
 */
public class StringUtils {

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * MD5 of the UTF-8 bytes as lowercase hex, the form the server compares the password in.
     */
    public static String toMD5HexString(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : ByteUtils.toMD5Bytes(s)) {
            // b & 0xff maps the signed byte to 0..255, e.g. -1 becomes "ff"; %02x pads 10 to "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * URL-safe Base64 without padding or line breaks.
     */
    public static String toBase64URLSafeString(byte[] bytes) {
        // Uses - and _ instead of + and /; 16 bytes give 22 characters.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
