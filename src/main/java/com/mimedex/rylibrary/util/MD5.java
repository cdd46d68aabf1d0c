/*
 * Turns text into its MD5 digest written as hex.
 */
package com.mimedex.rylibrary.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /** Lower-case 32-hex MD5 of the UTF-8 text; null gives null. */
    public static String md5(String text) {
        if (text == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            // b & 0xff turns the signed byte into 0 to 255 and %02x pads it to two digits, so byte
            // -1 gives "ff" and 5 gives "05"; the 16 digest bytes make 32 characters.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
