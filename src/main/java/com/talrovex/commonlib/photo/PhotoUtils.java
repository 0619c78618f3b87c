package com.talrovex.commonlib.photo;

import android.net.Uri;

import com.selmerix.util.cache.CacheConfig;

import java.io.File;

import org.devio.takephoto.b.k;

public class PhotoUtils {

    public static void startPhotoPicker(org.devio.takephoto.app.a_2 builder, boolean fromCamera) {
        startPhotoTask(builder, fromCamera, false, 0);
    }

    public static void startPhotoTask(org.devio.takephoto.app.a_2 builder, boolean fromCamera, boolean multiple, int maxPicCount) {
        // Each task gets a new file named by the current time in milliseconds.
        File file = new File(CacheConfig.cacheDir,
                System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Compression and crop are set on the builder before every launch, so each task picks up
        // the same settings.
        configureCompress(builder);//图片压缩配置
        configureCrop(builder);
        // The camera wins over multiple. imageUri is used only for the camera, and maxPicCount
        // only for a multi-select gallery task.
        if (fromCamera) {
            builder.a(imageUri);
        } else if (!multiple) {
            builder.b();
        } else {
            builder.a(maxPicCount);
        }
    }

    private static void configureCrop(org.devio.takephoto.app.a_2 builder) {
        k.a_2 optionsBuilder = new k.a_2();
        builder.a(optionsBuilder.a());
    }

    private static void configureCompress(org.devio.takephoto.app.a_2 builder) {
        org.devio.takephoto.a.a_2.a_3 build = new org.devio.takephoto.a.a_2.a_3()
                .b(600)
                .a(51200)
                .c(true);

        builder.a(build.a(), true);
    }

    private static org.devio.takephoto.b.a_2 buildCropOptions() {
        org.devio.takephoto.b.a_2.a_3 builder = new org.devio.takephoto.b.a_2.a_3();
        int width = 600;
        int height = 600;
        builder.a(width).b(height);
        builder.a(true);
        return builder.a();
    }
}
