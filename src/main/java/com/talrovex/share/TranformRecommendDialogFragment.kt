/*
 * Shows a bottom-sheet carousel of product images, paired by index with a list of goods, and
 * shares whichever item is currently in view. The static entry point stores both lists on a new
 * instance and shows it through CommonDialogFragment. The arrow buttons and the snap callback move
 * currentPosition, and the snap callback also refreshes the counter text. The share button first
 * requests storage permissions, then copies the item's description to the clipboard and opens a
 * platform picker. Depending on the selected detail option, it shares the item image with a
 * server-fetched QR code, or renders a poster offscreen to a PNG file and shares that.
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
import com.talrovex.models.CommodityBean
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

/**
 * 一键转发直播推荐商品立刻分享
 */
class TranformRecommendDialogFragment : BaseBindingFragment<CloudTranforShareLayoutBinding>(), GravityLinearSnapHelper.OnSnapPositionChangeListener {
    private var adapter: ImageAdapter? = null
    /**
     * Index of the visible page, used for both dataList and dataItemList. It is changed by the
     * arrow buttons and onSnapPositionChanged, and read by getCurrentItem, loadBitmap and the
     * counter.
     */
    private var currentPosition: Int = 0
    private var permissionHelper: PermissionHelper? = null
    private var mineGoodsViewModel: MineGoodsViewModel? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * QR code decoded from the most recent successful fetch. Each fetch replaces it, and onDestroy
     * recycles it.
     */
    private  var qrCodeBitmap :Bitmap?=null
    /**
     * Image URLs, one per carousel page. Its size is the counter's denominator and sets the upper
     * bound for the next button.
     */
    private var dataList: MutableList<String> = ArrayList()
    /**
     * Goods matched to dataList by position, so the two lists are expected to line up index for
     * index.
     */
    private var dataItemList: MutableList<CommodityBean> = ArrayList()

    companion object {
        @JvmStatic
        fun showRecommendShareDialog(supportManager: FragmentManager, dataList :MutableList<String>,
                                     itemList: MutableList<CommodityBean>) {
            // Both lists are assigned to fields rather than passed as arguments, and they are the
            // same list objects the caller holds.
            val fragment = TranformRecommendDialogFragment()
            fragment.dataList = dataList
            fragment.dataItemList = itemList
            // The dialog sits at the bottom of the screen and is dismissed by a touch outside it.
            CommonDialogFragment.CommonDialogBuilder()
                    .setGravity(Gravity.BOTTOM)
                    .setCancelOnTouchOutside(true)
                    .build()
                    .showWithFragment(supportManager, fragment)
        }
    }

    override fun requestLayoutId(): Int {
        return R.layout.cloud_tranfor_share_layout
    }

    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        // Hides the first option block and shows the second, which holds the three detail options.
        mBinding.brandChildLl.visibility = View.GONE
        mBinding.brandChildTwoLl.visibility = View.VISIBLE
        mBinding.shareTitle.text = getString(R.string.cloud_brand_share_single)

        // Detail option two starts selected, so a share with no option changed takes the poster
        // path in shareToPlatform.
        mBinding.shareFunDetailOne.isSelected = false
        mBinding.shareFunDetailTwo.isSelected = true
        mBinding.shareFunDetailThird.isSelected = false
        this.activity?.let {
            permissionHelper = PermissionHelper(it)
        }
        initListener()
        // The view model supplies the QR-code request used by fetchWeixinQrCode, and the loading
        // dialog covers that fetch and the poster rendering.
        mineGoodsViewModel = getViewModel(this, MineGoodsViewModel::class.java)
        loadingDialog = LoadingDialog.create(finalActivity)
    }

    private fun initListener() {
        // These buttons only scroll and keep currentPosition in range. With 3 images, next stops
        // at index 2 and previous stops at 0. Neither handler calls updateCurrentIndex itself.
        mBinding.prevBtn.setOnClickListener {
            if (currentPosition > 0) {
                --currentPosition
                mBinding.rlv.smoothScrollToPosition(currentPosition)
            }
        }
        mBinding.nextBtn.setOnClickListener {
            if (currentPosition < dataList.size - 1) {
                ++currentPosition
                mBinding.rlv.smoothScrollToPosition(currentPosition)
            }
        }
        mBinding.closeBtn.setOnClickListener {
            CommonDialogFragment.dismissFragment(this)
        }
        // shareFunOne and shareFunTwo work as a two-way radio pair: selecting one clears the
        // other.
        mBinding.shareFunOne.setOnClickListener {
            mBinding.shareFunOne.isSelected = true
            mBinding.shareFunTwo.isSelected = false
        }
        mBinding.shareFunTwo.setOnClickListener {
            mBinding.shareFunOne.isSelected = false
            mBinding.shareFunTwo.isSelected = true
        }
        // The three detail options form a radio group. Which one is selected decides the path
        // taken in shareToPlatform and showWeixinCircleDialog.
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
            // Share proceeds only when ClickUtils.canClick allows it, and only through the
            // permission request.
            if (ClickUtils.canClick()) {
                requestPermission()
            }
        }
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        // Restored from saved state, this fragment has lost its pictures and goods, so its dialog
        // closes.
        if (savedInstanceState != null) {
            CommonDialogFragment.dismissFragment(this)
            return
        }
        // Horizontal pages snap to the start edge, and this fragment receives the snap position
        // changes.
        mBinding.rlv.layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
        GravityPagerSnapHelper(Gravity.START, true, this).attachToRecyclerView(mBinding.rlv)
        adapter = ImageAdapter(dataList)
        mBinding.rlv.adapter = adapter
        // Sets the initial counter. With 5 images and brand "A", it shows "当前转发A（1/5）".
        updateCurrentIndex(0)
    }

    private  fun getCurrentItem():CommodityBean?{
        // Returns null when the index is outside the goods list. For an empty list the range is
        // 0..-1, so any position yields null.
        return  if (currentPosition in 0..(dataItemList.size-1)){
            dataItemList[currentPosition]
        }else null

    }

    /**
     * Builds a five-line description: title, style, spec, item number, and prices. If there is no
     * current item, each field is interpolated as the text "null". The activity price adds the
     * store's raise_price (0 when there is no store) to sale_price before formatting. For example,
     * sale_price 1000 with raise_price 200 gives getRealMoney(1200), and the tag price is shown
     * alongside as the market price.
     */
    private fun buildCopyMsg():String{
        val bean = getCurrentItem()
        val msgContent = StringBuilder()
                .append("商品标题：${bean?.name}")
                .append("\n").append("款式：${bean?.style}")
                .append("\n").append("规格：${bean?.spec}")
                .append("\n").append("款号：${bean?.item_no}")
                .append("\n").append("活动价：￥${getRealMoney(bean?.let { it.sale_price + (UserSession.getStore()?.raise_price ?: 0) })}（市场价￥${getRealMoney(bean?.tag_price)})").toString()
        return  msgContent

    }
    /**
     * 申请权限
     */
    private fun requestPermission() {
        // Both storage permissions map to the same denial message, which is handed back to
        // onDenied as tips.
        val map = HashMap<String, String>().apply {
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permissions_denied_storage))
            put(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permissions_denied_storage))
        };

            permissionHelper?.requestAll(map,object : PermissionCallback(){
                override fun onGranted() {
                    // Once every permission is granted, the copy-and-pick flow opens on the
                    // fragment's activity.
                    shareDialog(activityContext)
                }

                override fun onDenied(permission: String, tips: String) {
                    super.onDenied(permission, tips)
                    // Each denial reported to the callback shows its mapped message as a toast.
                    ToastUtils.makeShort(activityContext, tips)
                }
            })
    }

    private fun shareDialog(activity: Activity) {
        //复制商品描述
        ClipboardUtils.copyText(activityContext, buildCopyMsg())
        ToastUtils.makeShort(activityContext, "商品描述已复制，可长按粘贴")
        //分享对话框
        val weakReferenceActivity = WeakReference(activity)
        val foregroundActivity = weakReferenceActivity.get()
        if (foregroundActivity != null) {
                    // The picker is a BottomDialog holding a ShareBottomView. The clipboard copy
                    // above has already run before any platform is chosen.
                    val dialog = BottomDialog(foregroundActivity)
                    val bottomView = ShareBottomView(foregroundActivity)
                    bottomView.setOnPlatformClickListener(listener = object : ShareBottomView.OnPlatformClickListener {
                        override fun onPlatformClick(platform: SHARE_MEDIA) {
                            // Only plain WeChat is blocked when WeChat is missing. Moments goes
                            // through showWeixinCircleDialog, and other platforms go through
                            // shareToPlatform.
                            if (!AppInstallChecker.isWeixinInstalled(context) && SHARE_MEDIA.WEIXIN == platform) {
                                ToastUtils.makeShort(activityContext, "你未安装微信")
                                return
                            }
                            //分享朋友圈
                            if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
                                showWeixinCircleDialog()
                            } else {
                                shareToPlatform(platform)
                            }
                        }
                    })
                    dialog.addContent(bottomView)
                    dialog.show()
        }
    }

    private  fun fetchWeixinQrCode(platform: SHARE_MEDIA,  isMulti :Boolean=false){
        showLoading()
        val page = "pages/index/index"
        // The scene packs the shop and live ids. Shop 15 with live 8 gives "2:15:1:8", and a
        // missing id appears as "null".
        val  scene= "2:${UserSession.getStore()?.shop_id}:1:${getCurrentItem()?.live_id}"
        // The list holds one entry, the current item's cover URL, or an empty string when there is
        // none.
        val  imgsList =arrayListOf(getCurrentItem()?.image?:"")
        val obable = mineGoodsViewModel?.getQrCode(page, scene)
        obable?.subscribe(object :ApiObserver<BaseResponse<String>>(){
            override fun onSuccess(response: BaseResponse<String>) {
                try {
                     // A decode error, or any exception in sharing, ends up in the catch, which
                     // hides the loading dialog. On the poster path, buildPosterAndShare hides the
                     // loading dialog itself.
                     qrCodeBitmap = base64ToBitmap(response.data?:"")
                    if (isMulti){
                        ShareHelper.shareImg(activityContext,platform,imgsList, qrCodeBitmap = qrCodeBitmap)
                        hideLoading()
                    }else{
                        buildPosterAndShare(qrCodeBitmap,platform)
                    }
                } catch (e: Exception) {
                    hideLoading()
                }
            }
            // A failed fetch still shares, just without a QR code, so the user always gets an
            // image or a poster.
            override fun onFail(e: Throwable?) {
                super.onFail(e)
                hideLoading()
                if (isMulti){
                    ShareHelper.shareImg(activityContext,platform,imgsList)
                }else{
                    buildPosterAndShare(null,platform)
                }

            }
        })

    }
    private  fun base64ToBitmap(picStrInMsg :String):Bitmap?{
         // Base64.decode throws on malformed input. decodeByteArray returns null when the bytes
         // are not an image, in which case the poster keeps its layout's default logo.
         val qrCodeBytes = Base64.decode(picStrInMsg, Base64.DEFAULT)
         val  bitmap = BitmapFactory.decodeByteArray(qrCodeBytes, 0, qrCodeBytes.size)
         return  bitmap

    }

    private  fun buildPosterAndShare(bitmap:Bitmap?,platform: SHARE_MEDIA){
        try {
            val bean = getCurrentItem()
            // The poster is inflated without a parent, filled with the current item's data, and
            // rendered only after layoutView sizes it.
            val posterView = LayoutInflater.from(activityContext).inflate(com.talrovex.cloudgoods.R.layout.cloud_tranform_share_layout, null, false)
            val coverIv = posterView.findViewById<ImageView>(com.talrovex.cloudgoods.R.id.goods_item_iv)
            val brandLogoIv = posterView.findViewById<ImageView>(com.talrovex.cloudgoods.R.id.brand_logo_iv)
            val programLogoIv = posterView.findViewById<ImageView>(com.talrovex.cloudgoods.R.id.program_logo_iv)
            if (bitmap!=null){
                programLogoIv.setImageBitmap(bitmap)
            }
            posterView.findViewById<TextView>(com.talrovex.cloudgoods.R.id.shop_name_tv).text = UserSession.getStore()?.name
            posterView.findViewById<TextView>(com.talrovex.cloudgoods.R.id.brand_name_tv).text = bean?.brand_name
            posterView.findViewById<TextView>(com.talrovex.cloudgoods.R.id.goods_name_tv).text = bean?.name
            posterView.findViewById<TextView>(com.talrovex.cloudgoods.R.id.style_no_tv).text = bean?.style
            posterView.findViewById<TextView>(com.talrovex.cloudgoods.R.id.style_item_no_tv).text = bean?.item_no
            // Uses the same price rule as buildCopyMsg: sale_price plus the store's raise_price.
            posterView.findViewById<TextView>(com.talrovex.cloudgoods.R.id.sale_price_tag).text = getRealMoney(bean?.let { it.sale_price + (UserSession.getStore()?.raise_price ?: 0) })

            val paint = posterView.findViewById<TextView>(com.talrovex.cloudgoods.R.id.tag_price_tag).paint
            // Assigning the flags replaces any existing ones, so anti-aliasing is set together
            // with the strike-through on the market price.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            posterView.findViewById<TextView>(com.talrovex.cloudgoods.R.id.tag_price_tag).text = getRealMoney(bean?.tag_price)

            loadBitmap(coverIv, brandLogoIv, object :Callback<Boolean> {
                override fun onCall(value: Boolean) {
                    // The root view's measured height is used, falling back to the screen height
                    // before the view is measured. The width is always the screen width.
                    val height = if (rootView.measuredHeight <= 0) ScreenUtils.getScreenHeight() else rootView.measuredHeight
                    ShareHelper.layoutView(posterView, ScreenUtils.getScreenWidth(), height)
                    // The brand logo target gives no completion signal, so this fixed 1000 ms wait
                    // is the only pause before the snapshot. The PNG is named by the current time
                    // in the image cache directory, then shared with the copied description.
                    Handler().postDelayed({
                        val file = BitmapUtils.saveBitmap(ShareHelper.loadBitmapFromView(posterView), CacheConfig.IMAGE_DIR + System.currentTimeMillis() + ".png")
                        ShareHelper.shareAction(activityContext, platform, arrayListOf(file), buildCopyMsg())
                        hideLoading()
                    }, 1000)
                }

            } )

        } catch (e: Exception) {
            // This catch covers inflating and filling the poster only. The delayed snapshot runs
            // later, outside this try.
            hideLoading()
        }

    }

    private fun loadBitmap(coverIv: ImageView, brandLogoIv: ImageView, callback: Callback<Boolean>) {
        // The poster is built once the cover image has loaded or failed, because CoverBitmapTarget
        // alone calls back. This assumes currentPosition is a valid index into both dataList and
        // dataItemList.
        Glide.with(activityContext).asBitmap().load(dataList[currentPosition]).into(CoverBitmapTarget(coverIv, callback))
        val bean = dataItemList[currentPosition]
        // The brand logo loads in parallel with the cover and does not hold up the callback.
        Glide.with(activityContext).asBitmap().load(bean?.brand_logo).into(BrandLogoTarget(brandLogoIv))
    }

    /**
     * 分享到某个平台
     */
    private fun shareToPlatform(platform: SHARE_MEDIA) {
         // Detail option one shares the cover image with the QR code, and option two builds the
         // poster. For example, WEIXIN with option two calls fetchWeixinQrCode(WEIXIN, false).
         // Only these two options lead to a share here.
         if (mBinding.shareFunDetailOne.isSelected){
              fetchWeixinQrCode(platform,true)

         }else if (mBinding.shareFunDetailTwo.isSelected){
             fetchWeixinQrCode(platform,false)
         }
    }

    /**
     * 微信朋友圈分享的入口
     */
    private fun showWeixinCircleDialog() {
        // For Moments, option one asks for confirmation and then shares every image in dataList
        // with no QR code. Option two uses the poster path through the default isMulti of false.
        if (mBinding.shareFunDetailOne.isSelected) {
            showWeixinShareConfirmDialog(activityContext, supportFM, object : Callback<Boolean> {
                override fun onCall(value: Boolean) {
                    ShareHelper.shareImg(activityContext, SHARE_MEDIA.WEIXIN_CIRCLE, dataList)
                }

            })
        } else if (mBinding.shareFunDetailTwo.isSelected) {
            fetchWeixinQrCode(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
    }

    override fun onSnapPositionChanged(position: Int) {
        // The snap helper reports the page that settled, and the counter follows it.
        currentPosition = position
        updateCurrentIndex(position)
    }

    /**
     * 改变当前位置的展示
     */
    private fun updateCurrentIndex(pos: Int) {
        val bean = getCurrentItem()
        // An empty or missing brand name shows as blank. At pos 1 of 4 images the counter reads
        // "当前转发（2/4）".
        val brandName = if (TextUtils.isEmpty(bean?.brand_name)) "" else bean?.brand_name
        mBinding.countTv.text = String.format("当前转发%s（%d/%d）", brandName, pos + 1, dataList.size)
    }

    override  fun showLoading(){
        loadingDialog?.show()
    }

    override fun onDestroy() {
        // The QR bitmap is recycled before the superclass teardown runs.
        BitmapUtils.recycle(qrCodeBitmap)
        super.onDestroy()
    }

    override fun hideLoading(){
        loadingDialog?.dismiss()
    }

    /**
     * Reports true when the cover loads, after showing it, and false when it fails. As a nested,
     * non-inner class it holds no reference to the fragment.
     */
    private class CoverBitmapTarget(private val coverIv: ImageView, private val callback: Callback<Boolean>) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            coverIv.setImageBitmap(resource)
            callback.onCall(true)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback.onCall(false)
        }
    }

    /**
     * Only sets the logo when it loads. A failure leaves the view unchanged and reports nothing.
     */
    private class BrandLogoTarget(private val brandIv: ImageView) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            brandIv.setImageBitmap(resource)
        }
    }
}
