/*
 * Shares images and mini-program cards to chat apps. shareWeixinMini builds a mini-program card
 * and hands it to the UShare builder. shareImg downloads all image URLs in parallel into the
 * download cache and registers each file with the gallery. Once every download has reported, it
 * either opens the WeChat app or passes the files to shareAction, which aims an explicit send
 * intent at a chosen app's share screen. shareAction uses getVersionCode to choose between sending
 * one image and sending several. layoutView sizes a view off-screen so that loadBitmapFromView can
 * then render it into a bitmap.
 */
package com.talrovex.commonlib.share.switchmap

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.share.api.DownloadApiService
import com.talrovex.commonlib.utils.AppInstallChecker
import com.talrovex.commonlib.utils.wechatNo
import com.quararen.ushare.UShare
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.selmerix.http.RetrofitManager
import com.selmerix.util.BitmapUtils
import com.selmerix.util.FileUtils
import com.selmerix.util.GalleryUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.LogUtils
import com.selmerix.util.ToastUtils
import com.selmerix.util.cache.CacheConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object ShareHelper {

const val AUTHORITY = "com.dalnefen.talrovex.fileprovider"

// From this WeChat version code on, only a single image is passed per share
const val VERSION_CODE_FOR_WEI_XIN_VER7 = 1380

fun shareWeixinMini(activity: Activity, id: Int, title: String?, status: Int, desc: String?, shareImg: String?) {

    val umMin = UMMin("http://www.miniapp.example/introduction")
    val umImage = UMImage(activity, shareImg)

    umMin.setTitle(title)
    umMin.setDescription(desc)
    // String templates turn a missing store into the text "null", so the shop id parameter is
    // never left out of the path.
    umMin.setPath("pages/index/index?pages=specialactivities&liveid=$id&title=$title&status=$status&id=${UserSession.getStore()?.shop_id}")
    // Falls back to the fixed user name when wechatNo is null or empty.
    umMin.setUserName(if (TextUtils.isEmpty(wechatNo)) "gh_xxxxxxxxxxxx" else wechatNo)

    // Only success and error show a toast; cancel and start are left empty.
    UShare.INSTANCE.shareWithBuilder(UShare.ShareBuilder(activity, SHARE_MEDIA.WEIXIN)
            .setMiniProgram(umMin)
            .setThumb(umImage)
            .setListener(object : UMShareListener {
                override fun onResult(media: SHARE_MEDIA?) {

                    ToastUtils.makeShort(activity, "分享成功")
                }

                override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                    ToastUtils.makeShort(activity, "分享失败")
                }

                override fun onCancel(media: SHARE_MEDIA?) {

                }

                override fun onStart(media: SHARE_MEDIA?) {

                }

            }))

}

fun shareImg(context: Activity, flag: SHARE_MEDIA, images: List<String>, kdescription: String? = null, qrCodeBitmap: Bitmap? = null) {

    // The cast needs the caller to pass a FragmentActivity; any other Activity throws
    // ClassCastException here.
    val loading = LoadingDialog.create(context as FragmentActivity)

    loading?.show()

    // Clears the download cache before each run, so the files list below holds only images fetched
    // by this call.
    FileUtils.deleteDir(FileUtils.getFileByPath(CacheConfig.DOWNLOAD_DIR))

    val files = ArrayList<File>()

    val mDownloadApiService = RetrofitManager.getService(DownloadApiService::class.java)
    val list = ArrayList<Observable<Boolean>>()

    // Counted on the main thread in onNext and read in the completion action, where it is compared
    // with images.size.
    var successCount = AtomicInteger()

    for (imageUrl in images) {
        val request = mDownloadApiService.downloadImg(imageUrl)
                .subscribeOn(Schedulers.io())
                .map { responseBody ->
                    val file = FileUtils.createFile(CacheConfig.DOWNLOAD_DIR, System.currentTimeMillis().toString() + "_" + java.util.UUID.randomUUID().toString() + ".jpg")
                    if (file != null) {
                        FileUtils.writeFile(responseBody.byteStream(), file)
                        // The map step runs on io threads for several downloads at once, so adding
                        // to the shared list is synchronized.
                        synchronized(files) { files.add(file) }
                        GalleryUtils.notifyGallery(context, file)
                    }

                    // Emits true for a saved image; a failed download emits false, so the merge
                    // still completes and the completion action counts it.
                    true
                }
                .onErrorReturnItem(false)

        list.add(request)
    }

    // merge subscribes to every download at once and completes only after all of them do. Because
    // each one ends in onErrorReturnItem, download failures never reach ErrorConsumer.
    Observable.merge(list)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> {
                if (it!!) {
                    successCount.addAndGet(1)
                    LogUtils.log("shareHelper", "download is succcess")
                }
            },ErrorConsumer.getInstance(),Action {

                LogUtils.log("shareHelper", "download complete")

                // Example: with 3 URLs and 3 true items, sharing goes ahead. With 2 successes, the
                // else branch reports 2 saved and 1 failed.
                if (images.size == successCount.get()) {

                    // Saving the QR bitmap and starting the share run on a new thread, off the
                    // main thread.
                    val runnable = Runnable {

                        if (qrCodeBitmap != null) {
                            val save = BitmapUtils.saveBitmap(qrCodeBitmap, CacheConfig.IMAGE_DIR + System.currentTimeMillis() + ".png", 100, false)
                            // The QR image is added after the downloaded images, so it comes last
                            // in the share list.
                            files.add(save)
                        }
                        // For WEIXIN_CIRCLE no images are attached. WeChat is just opened, and the
                        // downloads are already registered with the gallery.
                        if (flag == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            launchWeixinApp(context)
                        } else {
                            shareAction(context, flag, files, kdescription)
                        }


                    }

                    val thread = Thread(runnable)
                    thread.start()

                    // Dismissed right after the thread starts, without waiting for the share to
                    // begin.
                    loading?.dismiss()

                } else {
                    if (successCount.get() == 0) {
                        ToastUtils.makeShort(context, "保存失败")
                    } else {
                        ToastUtils.makeShort(context, "因网络问题 保存成功" + successCount.toString() + ",保存失败" + (images.size - successCount.get()))
                    }
                    loading?.dismiss()
                }

            }, Consumer<Disposable> {
                loading?.dismiss()
                LogUtils.log("shareHelper", "disposable")
            })

}

fun shareAction(context: Activity, flag: SHARE_MEDIA, files: List<File>, kdescription: String? = null) {

    val imageIntent = Intent()

    // Picks the target app's share activity from the flag. Any flag other than the two WeChat ones
    // goes to the mobileqq JumpActivity.
    val cn: ComponentName = when (flag) {
        SHARE_MEDIA.WEIXIN -> {
            ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI")
        }
        SHARE_MEDIA.WEIXIN_CIRCLE -> {

            // The description extra is set only for the timeline target.
            imageIntent.putExtra("Kdescription", kdescription)

            ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        else -> {
            ComponentName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity")

        }
    }

    // These flags let the target app read the attached streams.
    imageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    imageIntent.setComponent(cn)

    val uriList = ArrayList<Uri>()

    for (i in files) {
        uriList.add(Uri.fromFile(i))
    }


    // WEIXIN always gets every image. For other targets, an installed version below
    // VERSION_CODE_FOR_WEI_XIN_VER7 gets all images, and any other gets only the first. For
    // example, -1 (WeChat not found) gets all images, while 1380 or above gets only uriList[0].
    if (flag == SHARE_MEDIA.WEIXIN) {
        imageIntent.action = Intent.ACTION_SEND_MULTIPLE
        imageIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
    } else {

        if (getVersionCode(context, "com.tencent.mm") < VERSION_CODE_FOR_WEI_XIN_VER7) {
            imageIntent.action = Intent.ACTION_SEND_MULTIPLE
            imageIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
        } else {
            imageIntent.action = Intent.ACTION_SEND
            imageIntent.putExtra(Intent.EXTRA_STREAM, uriList[0])
        }
    }

    imageIntent.type = "image/*"
    context.startActivity(imageIntent)

}

fun launchWeixinApp(context: Context) {

    // Any exception from resolving the launch intent or starting it is caught and shown as a
    // failure toast.
    if (AppInstallChecker.isWeixinInstalled(context)) {
        try {
            val resolvePackageName = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            context.startActivity(resolvePackageName)
        } catch (e: Exception) {
            ToastUtils.makeShort(context, "唤起失败")
        }

    } else {
        ToastUtils.makeShort(context, "你未安装微信")
    }
}

/**
 * Returns -1 when the package lookup throws, for example when the package is not installed.
 * Callers therefore treat it as older than any real version.
 */
private fun getVersionCode(context: Context, pkgName: String): Int {
    var versionCode = -1
    try {
        val packageInfo = context.packageManager.getPackageInfo(pkgName, 0)
        versionCode = packageInfo.versionCode
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return versionCode
}

fun layoutView(v: View, width: Int, height: Int) {

    // Measures with the exact width and a height of at most 10000, then lays out at the measured
    // size. Example: with width 750, the view ends up 750 wide and as tall as its content, capped
    // at 10000.
    v.layout(0, 0, width, height)

    v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST))
    v.layout(0, 0, v.measuredWidth, v.measuredHeight)

}

/**
 * Uses the view's current size, so the view must be laid out first, for example by layoutView.
 * Bitmap.createBitmap rejects a width or height of zero.
 */
fun loadBitmapFromView(v: View): Bitmap {

    v.isDrawingCacheEnabled = true
    v.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

    val width = v.width
    val height = v.height

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bitmap)
    // Re-lays the view at its own size, then draws it onto a canvas backed by the new ARGB_8888
    // bitmap.
    v.layout(0, 0, width, height)
    v.draw(c)
    return bitmap
}
}
