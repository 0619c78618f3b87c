// Stands in for TakePhoto 4.1 (org.devio.takephoto.compress.CompressImageUtil), not served: scales a
// picture down to the configured longest side, then lowers the JPEG quality until it fits the size
// limit, and reports the compressed file.
package org.devio.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressImageUtil {

    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String msg);
    }

    private final Context context;
    private final CompressConfig config;

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context;
        this.config = config == null ? new CompressConfig.Builder().create() : config;
    }

    /**
     * This stub compresses and calls back on the caller's thread, while the library compresses on
     * a worker thread and posts the result back.
     */
    public void compress(String imagePath, CompressListener listener) {
        File source = imagePath == null ? null : new File(imagePath);
        if (source == null || !source.isFile()) {
            listener.onCompressFailed(imagePath, "file does not exist: " + imagePath);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int maxPixel = config.getMaxPixel();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (maxPixel > 0 && longest / (options.inSampleSize * 2) >= maxPixel) options.inSampleSize *= 2;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            listener.onCompressFailed(imagePath, "not a picture: " + imagePath);
            return;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && side > maxPixel) {
            float scale = maxPixel / (float) side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > config.getMaxSize() && quality > 5) {
            quality -= 5;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = source;
        if (config.isEnableReserveRaw()) {
            File dir = new File(context.getCacheDir(), "takephoto_compress");
            dir.mkdirs();
            target = new File(dir, "c_" + System.currentTimeMillis() + "_" + source.getName());
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            listener.onCompressFailed(imagePath, e.toString());
            return;
        }
        listener.onCompressSuccess(target.getPath());
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
