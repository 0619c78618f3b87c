/*
 * Downloads an image with Glide as a Bitmap, writes it as a JPEG into the device's DCIM/Camera
 * folder, and then tells the gallery about the new file. save starts the load, and only
 * onResourceReady continues into saveBitmap, so a failed load reaches neither toast.
 */
package com.dalnefen.talrovex.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.talrovex.commonlib.utils.RxHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selmerix.util.BitmapUtils
import com.selmerix.util.GalleryUtils
import com.selmerix.util.ToastUtils
import rx.functions.Action1
import rx.functions.Func1
import java.io.File

/**
 * 保存图片至相册
 */
class SaveImageHelper {
    companion object {
        @JvmStatic
        fun save(context: Context, url: String?) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            saveBitmap(context, resource)
                        }
                    })
        }

        @JvmStatic
        private fun saveBitmap(context: Context, bitmap: Bitmap?) {

            // The file is named after the current time in milliseconds, as in <external
            // storage>/DCIM/Camera/<millis>.jpg. The mapper writes it with BitmapUtils.saveBitmap
            // at quality 100. The first Action1 gets the resulting File, and the Throwable action
            // shows the failure toast.
            RxHelper.subscribeMapped(Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + System.currentTimeMillis() + ".jpg",
                    Func1<String, File> { s -> BitmapUtils.saveBitmap(bitmap, s, 100, false) },
                    Action1<File> { file ->
                        GalleryUtils.notifyGallery(context, file)
                        ToastUtils.makeShort(context, "客服二维码已保存至本地相册")
                    },
                    Action1<Throwable> {
                        ToastUtils.makeShort(context, " 保存至本地相册失败")
                    })

        }
    }
}
