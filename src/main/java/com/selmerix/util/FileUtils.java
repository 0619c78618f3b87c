/*
 * File helpers for the size of a file or tree, recursive delete, file creation and copying a
 * stream into a file. size recurses into itself, and delete and deleteDir call each other to walk
 * a tree.
 */
package com.selmerix.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private FileUtils() {
    }

    public static File getFileByPath(String path) {
        return path == null ? null : new File(path);
    }

    /**
     * Bytes of the file or of everything under the dir.
     */
    public static long size(String path) {
        return size(getFileByPath(path));
    }

    private static long size(File file) {
        // A missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Deletes the file, or the dir with everything in it.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            // Nothing to delete counts as success.
            return true;
        }
        if (file.isDirectory() && !deleteDir(file)) {
            return false;
        }
        return file.delete();
    }

    /**
     * Deletes what the dir holds and keeps the dir.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // &= keeps going past a failure, so as much as possible is deleted and false is
                // still returned at the end.
                ok &= delete(child);
            }
        }
        return ok;
    }

    /**
     * A new empty file name in dir, the dir made when missing.
     */
    public static File createFile(String dir, String name) throws IOException {
        File parent = new File(dir);
        parent.mkdirs();
        File file = new File(parent, name);
        if (!file.exists()) {
            // An existing file is returned as it is, with its contents kept.
            file.createNewFile();
        }
        return file;
    }

    public static void writeFile(InputStream in, File file) throws IOException {
        // The caller's stream is declared in the try, so it is closed too, even when the copy
        // fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
