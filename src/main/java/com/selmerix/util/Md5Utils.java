/*
 * Checks a file against an expected MD5 by streaming it through a digest in 8 KB chunks; null
 * inputs, a path that is not a file and any read error all give false.
 */
package com.selmerix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

    private Md5Utils() {
    }

    /**
     * The file's MD5 equals md5 (hex, any case).
     */
    public static boolean checkMd5(File file, String md5) {
        if (file == null || md5 == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            // Signum 1 keeps the number positive, and %032x pads with leading zeros, so a digest
            // that starts with a zero byte still yields 32 digits.
            String hex = String.format("%032x", new BigInteger(1, digest.digest()));
            return hex.equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }
}
