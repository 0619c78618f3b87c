/*
 * Static helpers that set up a TakePhoto instance and start a pick. Compression is set to max
 * pixel 600 and max size 51200 with the raw file kept, default TakePhotoOptions are applied, and
 * then the capture, gallery or multi-pick call runs.
 */
package com.talrovex.commonlib.photo;

import android.net.Uri;

import com.selmerix.util.cache.CacheConfig;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

public class PhotoUtils {

    public static void startPhotoPicker(TakePhoto builder, boolean fromCamera) {
        startPhotoTask(builder, fromCamera, false, 0);
    }

    /**
     * fromCamera takes priority over multiple. The timestamped URI in the cache directory is built
     * on every call but used only as the capture target, and its parent folder is made first so
     * the camera has somewhere to write.
     */
    public static void startPhotoTask(TakePhoto builder, boolean fromCamera, boolean multiple, int maxPicCount) {
        File file = new File(CacheConfig.cachePath,
                System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        configureCompress(builder);//图片压缩配置
        configureCrop(builder);
        if (fromCamera) {
            builder.onPickFromCapture(imageUri);
        } else if (!multiple) {
            builder.onPickFromGallery();
        } else {
            builder.onPickMultiple(maxPicCount);
        }
    }

    private static void configureCrop(TakePhoto builder) {
        TakePhotoOptions.Builder optionsBuilder = new TakePhotoOptions.Builder();
        builder.setTakePhotoOptions(optionsBuilder.create());
    }

    private static void configureCompress(TakePhoto builder) {
        CompressConfig.Builder build = new CompressConfig.Builder()
                .setMaxPixel(600)
                .setMaxSize(51200)
                .enableReserveRaw(true);

        builder.onEnableCompress(build.create(), true);
    }

    private static CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        int width = 600;
        int height = 600;
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }
}
