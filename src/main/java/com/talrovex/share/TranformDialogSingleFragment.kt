/*
 * Shows a bottom dialog for sharing one good: a horizontal pager of its pictures, a choice of
 * share style, and a share button. The share button asks for storage permission, copies the good's
 * description to the clipboard, then opens a platform picker. Which detail option is selected
 * decides the path: share every picture with a QR code fetched from the server, or build a poster
 * view from the current picture and the good's fields, render it to a PNG and share that.
 * currentPosition is kept in step with swipes and the prev/next buttons, and it picks the poster
 * picture. bean, dataList and liveId must be set through the companion factory before the dialog
 * is shown.
 */
package com.talrovex.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextPaint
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
import java.util.ArrayList
import java.util.HashMap

/**
 * @description 品牌单个转发
 **/
class TranformDialogSingleFragment : BaseBindingFragment<CloudTranforShareLayoutBinding>(),
    GravityLinearSnapHelper.OnSnapPositionChangeListener {

    /**
     * Picture sources for the good, shown by ImageAdapter, loaded by Glide for the poster, and
     * handed whole to ShareHelper.shareImg for multi-picture shares.
     */
    private var dataList: MutableList<String> = ArrayList()
    private var mineGoodsViewModel: MineGoodsViewModel? = null
    private var loadingDialog: LoadingDialog? = null
    private var permissionHelper: PermissionHelper? = null
    private var bean: CloudDetailBean? = null
    private var liveId: String? = null
    /**
     * QR code decoded from the server's base64 reply; it is replaced on each fetch and recycled in
     * onDestroy.
     */
    private var qrCodeBitmap: Bitmap? = null
    private var adapter: ImageAdapter? = null

    /**
     * Index into dataList of the picture in view; the prev/next handlers keep it within 0..size-1,
     * and onSnapPositionChanged overwrites it after swipes.
     */
    private var currentPosition = 0


    companion object {
        /**
         * The inputs are assigned straight to instance fields, not to an arguments Bundle, so they
         * exist only on this instance.
         */
        @JvmStatic
        fun showShareDialogSingleFragment(
            supportManager: FragmentManager,
            dataList: MutableList<String>,
            bean: CloudDetailBean?,
            liveId: String?,
        ) {
            val dialog = TranformDialogSingleFragment().apply {
                this.bean = bean
                this.dataList = dataList
                this.liveId = liveId
            }
            CommonDialogFragment
                .CommonDialogBuilder()
                .setGravity(Gravity.BOTTOM)
                .setCancelOnTouchOutside(true)
                .build()
                .showWithFragment(supportManager, dialog)
        }
    }

    override fun requestLayoutId(): Int {
        return R.layout.cloud_tranfor_share_layout
    }

    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        // The second detail option starts selected, so by default a share builds the
        // single-picture poster with a QR code.
        mBinding.brandChildLl.visibility = View.GONE
        mBinding.brandChildTwoLl.visibility = View.VISIBLE
        mBinding.shareTitle.text = getString(R.string.cloud_brand_share_single)
        mBinding.shareFunDetailOne.isSelected = false
        mBinding.shareFunDetailTwo.isSelected = true
        mBinding.shareFunDetailThird.isSelected = false

        // With no attached activity the helper stays null, and requestPermission then does
        // nothing.
        activity?.let {
            permissionHelper = PermissionHelper(it)
        }
        initListener()
        mineGoodsViewModel = getViewModel(this, MineGoodsViewModel::class.java)
        loadingDialog = LoadingDialog.create(finalActivity)
    }

    private fun initListener() {
        mBinding.prevBtn.setOnClickListener {
            // At index 0 the tap is ignored; otherwise the list scrolls back one picture.
            if (currentPosition > 0) {
                currentPosition--
                mBinding.rlv.smoothScrollToPosition(currentPosition)
            }
        }
        mBinding.nextBtn.setOnClickListener {
            // With 3 pictures the index stops at 2; with an empty list the bound is -1, so the tap
            // never moves.
            if (currentPosition < dataList.size - 1) {
                currentPosition++
                mBinding.rlv.smoothScrollToPosition(currentPosition)
            }
        }
        mBinding.closeBtn.setOnClickListener {
            CommonDialogFragment.dismissFragment(this@TranformDialogSingleFragment)
        }
        mBinding.shareFunOne.setOnClickListener {
            mBinding.shareFunOne.isSelected = true
            mBinding.shareFunTwo.isSelected = false
        }
        mBinding.shareFunTwo.setOnClickListener {
            mBinding.shareFunOne.isSelected = false
            mBinding.shareFunTwo.isSelected = true
        }
        // The three detail options act as one radio group; shareToPlatform and
        // showWeixinCircleDialog read which one is selected.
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
            // A share starts only when ClickUtils accepts the tap.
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
        val manager = LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rlv.layoutManager = manager
        // The snap helper reports each settled page to onSnapPositionChanged, which keeps
        // currentPosition matched to swipes.
        val linearSnapHelper = GravityPagerSnapHelper(Gravity.START, true, this)
        linearSnapHelper.attachToRecyclerView(mBinding.rlv)
        adapter = ImageAdapter(dataList)
        mBinding.rlv.adapter = adapter
        // Shows the counter for the first page before any snap event, e.g. (1/4) for four
        // pictures.
        updateCurrentIndex(0)
    }

    /**
     * Builds the clipboard and share text line by line. The activity price is sale_price plus the
     * store's raise_price, or plus 0 with no store, e.g. 100 + 20 gives getRealMoney(120). With a
     * null bean each field prints as the text null.
     */
    private fun getCopyMsg(): String {


        val copyBuilder = StringBuilder()
        copyBuilder.append("商品标题：${bean?.name}")
            .append("\n")
        copyBuilder.append("款式：${bean?.style}")
            .append("\n")
        copyBuilder.append("规格：${bean?.spec}")
            .append("\n")
        copyBuilder.append("款号：${bean?.item_no}")
            .append("\n")
        copyBuilder.append("活动价：￥" + getRealMoney(bean?.sale_price?.plus(UserSession.getStore()?.raise_price ?: 0)))
        copyBuilder.append("（市场价￥" + getRealMoney(bean?.tag_price) + ")")
        return copyBuilder.toString()
    }

    /**
     * Both storage permissions map to the same denial tip; the share only goes ahead from
     * onGranted, and each denied permission shows its tip as a toast.
     */
    private fun requestPermission() {
        val permissions = HashMap<String, String>()
        permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] =
            getString(R.string.permissions_denied_storage)
        permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] =
            getString(R.string.permissions_denied_storage)
        permissionHelper?.requestAll(permissions, object : PermissionCallback() {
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
        // The description is copied before the picker opens, so it is on the clipboard whichever
        // platform is then chosen.
        ClipboardUtils.copyText(activityContext, getCopyMsg())
        ToastUtils.makeShort(activityContext, "商品描述已复制，可长按粘贴")
        val refActivity = WeakReference(activity).get() ?: return
        val bottomDialog = BottomDialog(refActivity)
        val shareBottomView = ShareBottomView(refActivity)
        shareBottomView.setOnPlatformClickListener(
            listener = object : ShareBottomView.OnPlatformClickListener {
                override fun onPlatformClick(platform: SHARE_MEDIA) {
                    // The install check covers only WEIXIN; WEIXIN_CIRCLE goes to its own dialog
                    // logic below.
                    if (!AppInstallChecker.isWeixinInstalled(context) && platform == SHARE_MEDIA.WEIXIN) {
                        ToastUtils.makeShort(activityContext, "你未安装微信")
                        return
                    }
                    if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        showWeixinCircleDialog()
                    } else {
                        shareToPlatform(platform)
                    }
                }
            }
        )
        bottomDialog.addContent(shareBottomView)
        bottomDialog.show()
    }

    /**
     * Requests a QR code for the index page. With isMulti true it shares all pictures with the
     * code; otherwise it hands the code to fillViewData for the poster. On failure it falls back
     * to the same path without a code. The loader shown here is hidden on each path, for the
     * poster only after the share in fillViewData.
     */
    private fun fetchWeixinQrCode(platform: SHARE_MEDIA, isMulti: Boolean = false) {
        showLoading()
        val store = UserSession.getStore()
        // Plain concatenation, so a missing store or liveId appears as the text null inside the
        // scene string.
        val shopId = "2:" + store?.shop_id + ":1:" + liveId
        val ke = mineGoodsViewModel?.getQrCode("pages/index/index", shopId)
        ke?.subscribe(object : ApiObserver<BaseResponse<String>>() {
            override fun onSuccess(t: BaseResponse<String>) {
                handleQrCodeResponse(t)
            }

            private fun handleQrCodeResponse(response: BaseResponse<String>) {
                try {
                    // Base64.decode throws IllegalArgumentException on malformed input; the catch
                    // below then hides the loader and no share happens.
                    val qrcode = response.data ?: ""
                    qrCodeBitmap = base64ToBitmap(qrcode)
                    if (isMulti) {
                        ShareHelper.shareImg(
                            activityContext,
                            platform,
                            dataList,
                            qrCodeBitmap = qrCodeBitmap
                        )
                        hideLoading()
                    } else {
                        // The poster path leaves the loader up, since fillViewData hides it after
                        // sharing.
                        fillViewData(qrCodeBitmap, platform)
                    }
                } catch (ex: Exception) {
                    hideLoading()
                }
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                hideLoading()
                if (isMulti) {
                    ShareHelper.shareImg(
                        activityContext,
                        platform,
                        dataList
                    )
                } else {
                    fillViewData(null, platform)
                }
            }
        })
    }

    /**
     * Returns null when the decoded bytes are not an image BitmapFactory can read.
     */
    private fun base64ToBitmap(base64Data: String): Bitmap? {
        val bytes = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Inflates the poster layout off screen and fills in store name, brand, good and prices. The
     * QR image is set only when the bitmap is non-null, and the market price gets a
     * strike-through. After the goods picture finishes loading, the view is laid out, drawn to a
     * bitmap, saved as a timestamped PNG and shared together with the copy text.
     */
    private fun fillViewData(bitmap: Bitmap?, media: SHARE_MEDIA) {
        try {
            val layoutInflater: LayoutInflater = LayoutInflater.from(activityContext)
            val shareView: View =
                layoutInflater.inflate(R.layout.cloud_tranform_share_layout, null, false)
            val goodsItemIv = shareView.findViewById<ImageView>(R.id.goods_item_iv)
            val brandLogoIv = shareView.findViewById<ImageView>(R.id.brand_logo_iv)
            val indicatorLogoIv = shareView.findViewById<ImageView>(R.id.program_logo_iv)
            bitmap?.run {
                indicatorLogoIv.setImageBitmap(bitmap)
            }
            shareView.findViewById<TextView>(R.id.shop_name_tv).text = UserSession.getStore()?.name
            shareView.findViewById<TextView>(R.id.brand_name_tv).text = bean?.brand_name
            shareView.findViewById<TextView>(R.id.goods_name_tv).text = bean?.name
            shareView.findViewById<TextView>(R.id.style_no_tv).text = bean?.style
            shareView.findViewById<TextView>(R.id.style_item_no_tv).text = bean?.item_no
            shareView.findViewById<TextView>(R.id.sale_price_tag).text =
                getRealMoney(bean?.sale_price?.plus(UserSession.getStore()?.raise_price ?: 0))
            val textPaint: TextPaint = shareView.findViewById<TextView>(R.id.tag_price_tag).paint
            textPaint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG;
            shareView.findViewById<TextView>(R.id.tag_price_tag).text =
                getRealMoney(bean?.tag_price)
            // 图片加载完成后再将分享视图绘制成图片
            loadBitmap(goodsItemIv, brandLogoIv, object : Callback<Boolean> {
                override fun onCall(isSuccess: Boolean) {
                    val screenWidth = ScreenUtils.getScreenWidth()
                    // A measured root height above 0 is used; before layout it is 0, so the screen
                    // height stands in.
                    val screenHeight =
                        if ((rootView?.measuredHeight
                                ?: 0) > 0
                        ) rootView?.measuredHeight ?: 0 else (ScreenUtils.getScreenHeight())

                    // The inflated view has no parent, so it must be measured and laid out
                    // explicitly before it can be drawn.
                    ShareHelper.layoutView(shareView, screenWidth, screenHeight)

                    // Capture and sharing run 1000 ms later on the Handler of the current thread's
                    // looper.
                    Handler().postDelayed({
                        val outputFile =
                            BitmapUtils.saveBitmap(
                                ShareHelper.loadBitmapFromView(shareView),
                                CacheConfig.IMAGE_DIR + System.currentTimeMillis() + ".png"
                            )
                        ShareHelper.shareAction(
                            activityContext,
                            media,
                            listOf(outputFile),
                            getCopyMsg()
                        )
                        hideLoading()
                    }, 1000)
                }
            })
        } catch (ex: Exception) {
            hideLoading()
        }
    }

    /**
     * Only the goods picture drives the callback, with true on load and false on failure. The
     * brand logo loads on its own and is not waited for.
     */
    private fun loadBitmap(goodsItemIv: ImageView, brandLogoIv: ImageView, callback: Callback<Boolean>) {
        // Loads the picture at currentPosition, so the poster shows the page in view when the
        // share was started.
        Glide.with(activityContext).asBitmap().load(dataList.get(currentPosition))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    goodsItemIv.setImageBitmap(resource)
                    callback.onCall(true)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback.onCall(false)
                }
            })
        Glide.with(activityContext).asBitmap().load(bean?.brand_logo)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    brandLogoIv.setImageBitmap(resource)
                }
            })
    }

    /**
     * 分享到第三方
     * @param media
     */
    private fun shareToPlatform(media: SHARE_MEDIA) {
        // Option one shares every picture plus a QR code; option two builds the single-picture
        // poster.
        if (mBinding.shareFunDetailOne.isSelected) {
            fetchWeixinQrCode(media, true)
        } else if (mBinding.shareFunDetailTwo.isSelected) {
            fetchWeixinQrCode(media, false)
        }
    }

    private fun showWeixinCircleDialog() {
        if (mBinding.shareFunDetailOne.isSelected) {
            // Option one asks for confirmation, then shares the raw pictures with no QR code,
            // whatever value the callback carries.
            showWeixinShareConfirmDialog(activityContext, supportFM, object : Callback<Boolean> {
                override fun onCall(value: Boolean) {
                    ShareHelper.shareImg(activityContext, SHARE_MEDIA.WEIXIN_CIRCLE, dataList)
                }
            })
        } else if (mBinding.shareFunDetailTwo.isSelected) {
            // isMulti defaults to false, so Moments gets the poster built by fillViewData.
            fetchWeixinQrCode(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
    }

    /**
     * Called by the snap helper each time a page settles.
     */
    override fun onSnapPositionChanged(position: Int) {
        currentPosition = position
        updateCurrentIndex(position)
    }

    private fun updateCurrentIndex(position: Int) {
        // An empty or null brand name becomes an empty string so the text null never shows; brand
        // X at position 1 of 4 gives 当前转发X（2/4）.
        val brandName = if (TextUtils.isEmpty(bean?.brand_name)) "" else bean?.brand_name
        mBinding.countTv.text = String.format("当前转发%s（%d/%d）", brandName, (position + 1), dataList.size)
    }

    override fun showLoading() {
        loadingDialog?.show()
    }

    override fun onDestroy() {
        // The QR bitmap is recycled before the superclass tears down the fragment.
        BitmapUtils.recycle(qrCodeBitmap)
        super.onDestroy()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
