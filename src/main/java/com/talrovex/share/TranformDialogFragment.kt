/*
 * A bottom-sheet fragment that pages through a list of product image URLs and shares them to
 * social platforms. The static show function puts the good and the list on a new instance and
 * passes it to a dialog builder; setViewData then binds the list to a horizontal snapping
 * RecyclerView, whose snap callback keeps currentPosition and the counter text in step. The share
 * button requests storage permissions, copies a product description to the clipboard and opens a
 * platform picker. The selected detail option decides whether all images are shared (with a
 * mini-program QR code when one is fetched) or a poster of the current image is drawn, saved as a
 * PNG and shared.
 */
package com.talrovex.share

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrovex.adapter.ImageAdapter
import com.talrovex.arch.MineGoodsViewModel
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudTranforShareLayoutBinding
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.share.ShareBottomView
import com.talrovex.commonlib.share.switchmap.ShareHelper
import com.talrovex.commonlib.recyclerview.GravityPagerSnapHelper
import com.talrovex.commonlib.recyclerview.GravityLinearSnapHelper
import com.talrovex.commonlib.utils.AppInstallChecker
import com.talrovex.commonlib.utils.getRealMoney
import com.talrovex.countdown.showWeixinShareConfirmDialog
import com.talrovex.models.CloudDetailBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenberix.PermissionCallback
import com.zenberix.PermissionHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import com.selmerix.core.arch.BaseBindingFragment
import com.selmerix.dialog.BottomDialog
import com.selmerix.dialog.CommonDialogFragment
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.arch.getViewModel
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.BitmapUtils
import com.selmerix.util.ClickUtils
import com.selmerix.util.ClipboardUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ScreenUtils
import com.selmerix.util.ToastUtils
import com.selmerix.util.cache.CacheConfig
import java.lang.ref.WeakReference

class TranformDialogFragment() : BaseBindingFragment<CloudTranforShareLayoutBinding>(), GravityLinearSnapHelper.OnSnapPositionChangeListener {

    /**
     * Created only when the fragment has an activity at initWidgets; if it stays null,
     * requestPermission does nothing.
     */
    private var permissionHelper: PermissionHelper? = null
    private var mAdapter: ImageAdapter? = null
    /**
     * Index into dataList of the image on screen, moved by the prev/next buttons and by the snap
     * callback; loadBitmap uses it to pick the poster's cover.
     */
    private var currentPosition: Int = 0
    private var mineGoodsViewModel: MineGoodsViewModel? = null
    private var loadingDialog: LoadingDialog? = null
    private var bean: CloudDetailBean? = null
    /**
     * Held so that onDestroy can recycle the last decoded QR code.
     */
    private var qrCodeBitmap: Bitmap? = null

    /**
     * The show function replaces this with the caller's own list reference, and the adapter is
     * built on that same list.
     */
    private var dataList: MutableList<String> = mutableListOf()

    override fun requestLayoutId(): Int {
        return R.layout.cloud_tranfor_share_layout
    }

    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)

        mBinding.brandChildLl.visibility = View.GONE
        mBinding.brandChildTwoLl.visibility = View.VISIBLE
        mBinding.shareTitle.text = getString(R.string.cloud_brand_share_single)
        // Option two starts selected, so a share with no change of option takes the single-poster
        // path in shareAppInstall and showWeixinCircleDialog.
        mBinding.shareFunDetailOne.isSelected = false
        mBinding.shareFunDetailTwo.isSelected = true
        mBinding.shareFunDetailThird.isSelected = false
        activity?.let {
            permissionHelper = PermissionHelper(it)
        }
        initListener()
        mineGoodsViewModel = getViewModel(this, MineGoodsViewModel::class.java)
        loadingDialog = LoadingDialog.create(finalActivity)
    }

    private fun initListener() {
        mBinding.prevBtn.setOnClickListener {
            // Stops at the first image; the adapter position and currentPosition move together.
            if (currentPosition > 0) {
                currentPosition--
                mBinding.rlv.smoothScrollToPosition(currentPosition)
            }
        }

        mBinding.nextBtn.setOnClickListener {
            // With 3 images, at position 2 the check is 2 < 2, so nothing scrolls.
            if (currentPosition < dataList.size - 1) {
                currentPosition++
                mBinding.rlv.smoothScrollToPosition(currentPosition)
            }
        }

        mBinding.closeBtn.setOnClickListener {
            CommonDialogFragment.dismissFragment(this@TranformDialogFragment)
        }

        mBinding.shareFunOne.setOnClickListener {
            mBinding.shareFunOne.isSelected = true
            mBinding.shareFunTwo.isSelected = false
        }

        mBinding.shareFunTwo.setOnClickListener {
            mBinding.shareFunOne.isSelected = false
            mBinding.shareFunTwo.isSelected = true
        }

        // The three detail options act as one group: each click selects one and clears the other
        // two, and the share paths read these flags.
        mBinding.shareFunDetailOne.setOnClickListener {
            mBinding.shareFunDetailOne.isSelected = true
            mBinding.shareFunDetailTwo.isSelected = false
            mBinding.shareFunDetailThird.isSelected = false
        }

        mBinding.shareFunDetailTwo.setOnClickListener {
            mBinding.shareFunDetailOne.isSelected = false
            mBinding.shareFunDetailTwo.isSelected = true
            mBinding.shareFunDetailThird.isSelected = false
        }

        mBinding.shareFunDetailThird.setOnClickListener {
            mBinding.shareFunDetailOne.isSelected = false
            mBinding.shareFunDetailTwo.isSelected = false
            mBinding.shareFunDetailThird.isSelected = true
        }

        mBinding.shareBtn.setOnClickListener {
            // The share flow starts only when ClickUtils.isValidClick returns true.
            if (ClickUtils.isValidClick()) {
                requestPermission()
            }
        }
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        // Restored from saved state, this fragment has lost its good and pictures, so its dialog
        // closes.
        if (savedInstanceState != null) {
            CommonDialogFragment.dismissFragment(this)
            return
        }
        val linearLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)

        mBinding.rlv.layoutManager = linearLayoutManager
        // Passing this as the listener makes the snap helper call onSnapPositionChanged when a new
        // page settles.
        val linearSnapHelper = GravityPagerSnapHelper(Gravity.START, true, this)
        linearSnapHelper.attachToRecyclerView(mBinding.rlv) //开启支持滑动效果
        mAdapter = ImageAdapter(dataList)
        mBinding.rlv.adapter = mAdapter
        // With 4 images and brand X this shows 当前转发X（1/4）; an empty list shows 1/0.
        updateCurrentIndex(0)
    }

    /**
     * Null bean fields are appended as the text null. The sale price adds the store's raise_price,
     * or 0 when there is no store: sale_price 100 and raise_price 20 pass 120 to getRealMoney, and
     * a null sale_price passes null.
     */
    private fun getCopyMsg(): String {
        return StringBuilder()
                .append("商品标题：").append(bean?.name)
                .append("\n")
                .append("款式：").append(bean?.style)
                .append("\n")
                .append("规格：").append(bean?.spec)
                .append("\n")
                .append("款号：").append(bean?.item_no)
                .append("\n")
                .append("活动价：￥").append(getRealMoney(bean?.sale_price?.plus(UserSession.getStore()?.raise_price ?: 0)))
                .append("（市场价￥").append(getRealMoney(bean?.tag_price)).append(")")
                .toString()
    }

    private fun requestPermission() {
        // Both storage permissions map to the same denial text, which onDenied shows as a toast.
        val map = HashMap<String, String>()
        map[Manifest.permission.WRITE_EXTERNAL_STORAGE] = getString(R.string.permissions_denied_storage)
        map[Manifest.permission.READ_EXTERNAL_STORAGE] = getString(R.string.permissions_denied_storage)

        permissionHelper?.requestAll(map, object : PermissionCallback() {
            override fun onGranted() {
                shareDialog(activityContext)
            }

            override fun onDenied(permission: String, tips: String) {
                super.onDenied(permission, tips)
                ToastUtils.makeShort(activityContext, tips)
            }
        })
    }

    private fun shareDialog(activity: Activity) {
        // The description is copied before the picker appears, so it stays on the clipboard even
        // if no platform is chosen.
        ClipboardUtils.copyText(activityContext, getCopyMsg())
        ToastUtils.makeShort(activityContext, "商品描述已复制，可长按粘贴")
        val activityWeakReference = WeakReference(activity)
        // The picker dialog is built only when the reference still returns the activity.
        activityWeakReference.get()?.let { it ->
            val dialog = BottomDialog(it)
            val shareBottomView = ShareBottomView(it)
            shareBottomView.setOnPlatformClickListener(listener = object : ShareBottomView.OnPlatformClickListener {
                override fun onPlatformClick(platform: SHARE_MEDIA) {
                    // Only plain WEIXIN is blocked when the app is missing; WEIXIN_CIRCLE goes on
                    // to its own dialog.
                    val isWeixinInstalled = AppInstallChecker.isWeixinInstalled(context)
                    if (!isWeixinInstalled && platform == SHARE_MEDIA.WEIXIN) {
                        ToastUtils.makeShort(activityContext, "你未安装微信")
                        return
                    }
                    // Moments has its own flow; every other platform goes through shareAppInstall.
                    when (platform) {
                        SHARE_MEDIA.WEIXIN_CIRCLE -> {
                            showWeixinCircleDialog()
                        }
                        else -> {
                            shareAppInstall(platform)
                        }
                    }
                }

            }
            )
            dialog.addContent(shareBottomView)

            dialog.show()
        }

    }

    /**
     * isMulti true shares every URL in dataList with the QR code; false draws a poster of the
     * current image with the QR code on it.
     */
    private fun fetchWeixinQrCode(platform: SHARE_MEDIA, isMulti: Boolean = false) {
        showLoading()
        // With shop_id 15 and live_id 7 this gives 2:15:1:7; a missing store or bean puts the text
        // null in that place.
        val sceneId = "2:" + UserSession.getStore()?.shop_id + ":1:" + bean?.live_id
        mineGoodsViewModel?.getQrCode("pages/index/index", sceneId)?.subscribe(object : ApiObserver<BaseResponse<String>>() {
            override fun onSuccess(response: BaseResponse<String>) {
                try {
                    // A null payload becomes an empty string, which BitmapFactory cannot decode,
                    // so the bitmap is null. Invalid Base64 throws, the catch hides the loading
                    // dialog and nothing is shared.
                    val qrCode = response.data ?: ""
                    qrCodeBitmap = base64ToBitmap(qrCode)
                    // On the poster path the loading dialog stays up until fillViewData or its
                    // callbacks dismiss it.
                    if (isMulti) {
                        ShareHelper.shareImg(activityContext, platform, dataList, qrCodeBitmap = qrCodeBitmap)
                        hideLoading()
                    } else
                        fillViewData(qrCodeBitmap, platform)//转发
                } catch (e: Exception) {
                    hideLoading()
                }
            }

            // A failed request still shares, just without a QR code.
            override fun onFail(e: Throwable?) {
                super.onFail(e)
                hideLoading()
                if (isMulti)
                    ShareHelper.shareImg(activityContext, platform, dataList)
                else
                    fillViewData(null, platform)//转发
            }
        })
    }


    private fun base64ToBitmap(base64String: String): Bitmap? {
        val bytes = Base64.decode(base64String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun fillViewData(qrCode: Bitmap?, platform: SHARE_MEDIA) {
        try {
            val inflater = LayoutInflater.from(activityContext)
            // Inflated with no parent, so it is never attached and must be measured and laid out
            // by ShareHelper.layoutView before it can be drawn.
            val view = inflater.inflate(R.layout.cloud_tranform_share_layout, null, false)
            val goodsItemIv = view.findViewById<ImageView>(R.id.goods_item_iv)
            val brandLogoIv = view.findViewById<ImageView>(R.id.brand_logo_iv)
            val programLogoIv = view.findViewById<ImageView>(R.id.program_logo_iv)
            // Without a QR code, the layout's own image stays in that slot.
            qrCode?.let {
                programLogoIv.setImageBitmap(qrCode)
            }
            val shopNameTv = view.findViewById<TextView>(R.id.shop_name_tv)

            shopNameTv.text = UserSession.getStore()?.name
            val brandNameTv = view.findViewById<TextView>(R.id.brand_name_tv)

            brandNameTv.text = bean?.brand_name
            val goodsNameTv = view.findViewById<TextView>(R.id.goods_name_tv)

            goodsNameTv.text = bean?.name
            val styleNoTv = view.findViewById<TextView>(R.id.style_no_tv)

            styleNoTv.text = bean?.style
            val styleItemNoTv = view.findViewById<TextView>(R.id.style_item_no_tv)

            styleItemNoTv.text = bean?.item_no
            val salePriceTag = view.findViewById<TextView>(R.id.sale_price_tag)

            salePriceTag.text = getRealMoney(bean?.sale_price?.plus(UserSession.getStore()?.raise_price ?: 0))
            val tagPriceTag = view.findViewById<TextView>(R.id.tag_price_tag)

            // Assigning flags replaces the paint's existing flags with strikethrough plus
            // anti-aliasing.
            tagPriceTag.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG.or(Paint.ANTI_ALIAS_FLAG)
            tagPriceTag.text = getRealMoney(bean?.tag_price)

            // The callback fires only when the current cover image has loaded. If that load
            // fails, nothing is shared and the loading dialog is dismissed.
            loadBitmap(goodsItemIv, brandLogoIv, object : Callback<Boolean> {
                override fun onCall(value: Boolean) {
                    // Before the root view is measured its height is 0, so the screen height is
                    // used instead.
                    val height = if (this@TranformDialogFragment.rootView.measuredHeight <= 0) {
                        ScreenUtils.getScreenHeight()
                    } else {
                        this@TranformDialogFragment.rootView.measuredHeight
                    }

                    ShareHelper.layoutView(view, ScreenUtils.getScreenWidth(), height)

                    // The brand logo load has no completion callback, so it appears on the poster
                    // only if it arrives within this one-second wait before capture.
                    Handler().postDelayed({
                        val bitmap = ShareHelper.loadBitmapFromView(view)
                        // 处理 bitmap
                        var filePath = CacheConfig.IMAGE_DIR + "${System.currentTimeMillis()}.png"
                        val file = BitmapUtils.saveBitmap(bitmap, filePath)
                        // One poster file is shared along with the same description text that was
                        // put on the clipboard.
                        ShareHelper.shareAction(activityContext, platform, mutableListOf(file), getCopyMsg())
                        this@TranformDialogFragment.hideLoading()
                    }, 1000)
                }
            })
        } catch (ex: Exception) {
            // Also catches an empty dataList, because loadBitmap reads dataList[currentPosition]
            // synchronously inside this try.
            hideLoading()
        }
    }

    private fun loadBitmap(coverIv: ImageView, brandIv: ImageView, callback: Callback<Boolean>) {
        // Only this load drives the callback; on failure the loading dialog is hidden and no
        // poster is made.
        Glide.with(activityContext).asBitmap().load(dataList[currentPosition]).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                coverIv.setImageBitmap(resource)
                callback.onCall(true)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                this@TranformDialogFragment.hideLoading()
            }
        })
        // A failed brand logo load is ignored and the poster keeps the layout's default image.
        Glide.with(activityContext).asBitmap().load(bean?.brand_logo).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                brandIv.setImageBitmap(resource)
            }
        })
    }

    private fun shareAppInstall(platform: SHARE_MEDIA) {
        // When the third option is selected, neither branch runs.
        if (mBinding.shareFunDetailOne.isSelected) {
            fetchWeixinQrCode(platform, true)
        } else if (mBinding.shareFunDetailTwo.isSelected) {
            fetchWeixinQrCode(platform, false)
        }
    }

    private fun showWeixinCircleDialog() {
        if (mBinding.shareFunDetailOne.isSelected) {
            // Option one on Moments asks for confirmation, then shares all images without a QR
            // code and without the loading dialog.
            showWeixinShareConfirmDialog(activityContext, supportFM, object : Callback<Boolean> {
                override fun onCall(value: Boolean) {
                    ShareHelper.shareImg(activityContext, SHARE_MEDIA.WEIXIN_CIRCLE, dataList)//转发
                }
            })

        } else if (mBinding.shareFunDetailTwo.isSelected) {
            fetchWeixinQrCode(SHARE_MEDIA.WEIXIN_CIRCLE)//转发
        }
    }

    /**
     * Keeps the button navigation and the counter in step with swipes.
     */
    override fun onSnapPositionChanged(position: Int) {
        currentPosition = position
        updateCurrentIndex(position)
    }

    private fun updateCurrentIndex(currentIndex: Int) {
        // A null or empty brand name drops out of the counter text rather than printing null.
        val brandName = if (TextUtils.isEmpty(bean?.brand_name)) "" else bean?.brand_name
        mBinding.countTv.text = String.format("当前转发%s（%d/%d）", brandName, currentIndex + 1, dataList.size)
    }

    companion object {

        @JvmStatic
        fun showShareDialogFragment(supportManager: FragmentManager, dataList: MutableList<String>, bean: CloudDetailBean?) {
            // The bean and list are set as fields rather than put in a Bundle, so a recreated
            // fragment has neither.
            val fragment = TranformDialogFragment().apply {
                this.bean = bean
                this.dataList = dataList
            }
            CommonDialogFragment.CommonDialogBuilder()
                    .setGravity(Gravity.BOTTOM)
                    .setCancelOnTouchOutside(true)
                    .build()
                    .showWithFragment(supportManager, fragment)
        }
    }

    override fun onDestroy() {
        // Recycled before super so that the last QR bitmap's memory is freed with the fragment.
        BitmapUtils.recycle(qrCodeBitmap)
        super.onDestroy()
    }

    override fun showLoading() {
        // Does nothing if called before initWidgets has created the dialog.
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
