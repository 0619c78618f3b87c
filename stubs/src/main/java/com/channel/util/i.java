// Stands in for the Walle channel reader (WalleChannelReader, here under the name RomChecker
// imports: com.channel.util.i.a(Context)), not served; the tree's decompiled copy (com/a/a/a/i.java)
// needs Walle classes it doesn't hold. It reads the channel the packer wrote into the APK Signing
// Block (id 0x71777777, JSON {"channel": ...}) of the installed APK; null when there is none.
package com.channel.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class i {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private i() {
    }

    public static String a(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null || !new File(apkPath).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            // End of central directory: the last record starting with 0x06054b50 (no zip comment
            // longer than 64 KB).
            long length = apk.length();
            for (long eocd = length - 22; eocd >= Math.max(0, length - 22 - 0xFFFF); eocd--) {
                apk.seek(eocd);
                if (Integer.reverseBytes(apk.readInt()) != 0x06054b50) {
                    continue;
                }
                apk.seek(eocd + 16);
                long centralDir = Integer.reverseBytes(apk.readInt()) & 0xFFFFFFFFL;
                return readChannel(apk, centralDir);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * The signing block sits right before the central directory: pairs of (length, id, value)
     * between its two size fields, then the 16-byte magic.
     */
    private static String readChannel(RandomAccessFile apk, long centralDir) throws Exception {
        ByteBuffer footer = read(apk, centralDir - 24, 24);
        if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
            return null;
        }
        long blockSize = footer.getLong(0);
        // The leading size field before the pairs is neither read nor compared with the footer's,
        // which Walle's reader checks.
        ByteBuffer pairs = read(apk, centralDir - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) {
                // Only the channel key is returned; Walle also exposes the JSON's other keys as
                // extra info.
                return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
