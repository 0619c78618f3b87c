/*
 * Runs the after-sale application screen. It reads a goods item passed in as JSON, shows its
 * details, and lets the user pick a reason from a server list and attach up to IMG_LIMIT_COUNT
 * proof images. imgsData holds the chosen image paths plus one placeholder path, pathLocal, which
 * draws the add tile; getPreviewList filters the placeholder out. On submit the images are
 * uploaded with this activity as listener. Each onUploadFile adds a file name to pathList, and
 * when its size matches the preview count, applyAfterSale posts the reason, order item, cost price
 * and file names.
 */
package com.talrovex.ordermodule.ui.aftersale.apply

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import com.talrovex.commonlib.compress.OssUploader
import com.talrovex.commonlib.dialog.AvatarPickDialogHelper
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.interf.IDataCallBack
import com.talrovex.commonlib.interf.UpLoadResultListener
import com.talrovex.commonlib.utils.getRealMoneyScaleTwo
import com.talrovex.commonlib.utils.toRequestBody
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.api.AfterSaleApi
import com.talrovex.ordermodule.adapter.ImageAdapter
import com.talrovex.ordermodule.binding.OrderApplyAfterSaleActivityBinding
import com.talrovex.ordermodule.helper.showReasonDialogFragment
import com.talrovex.ordermodule.model.GoodsItemBean
import com.talrovex.ordermodule.model.ReasonsBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selmerix.core.arch.BaseBindingActivity
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import com.selmerix.util.AndroidUtils
import com.selmerix.util.JsonUtils
import com.selmerix.util.ListUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.LogUtils
import com.selmerix.util.ToastUtils
import com.solnevik.imageloader.ImageLoader
import java.util.ArrayList
import kotlinx.android.synthetic.main.order_apply_after_sale_activity.*
import org.devio.takephoto.model.TImage
import org.json.JSONArray
import org.json.JSONObject

/**
 * 申请售后 - 申请售后页
 *
 */
@Route(path = "/order/apply/aftersale/path")
class ApplyAfterSaleActivity : BaseBindingActivity<OrderApplyAfterSaleActivityBinding>(), UpLoadResultListener {

  /**
   * Filled by ARouter's inject in initWidgets with the JSON of a GoodsItemBean; a null or empty
   * value closes the screen.
   */
  @Autowired
  @JvmField var goodsItemInfo: String? = null

  private var avatarPickDialogHelper: AvatarPickDialogHelper? = null

  private var item: GoodsItemBean? = null

  private var imgAdapter: ImageAdapter? = null

  private var loadingDialog: LoadingDialog? = null
  /**
   * Stays null until a reason is chosen in the dialog, and submit is refused while it is null.
   */
  private var reasonId: Int? = null
  /**
   * Resource path of the add tile; tiles are told apart from real images only by string equality
   * with this value.
   */
  private var pathLocal: String = ""
  /**
   * Starts holding just the placeholder, so the grid first shows only the add tile.
   */
  private var imgsData: ArrayList<String> = ArrayList()
  /**
   * File names reported by the uploader, kept free of duplicates; its size is compared with the
   * preview count to know when every upload has finished.
   */
  var pathList: MutableList<String?> = ArrayList()

  override fun requestLayoutId(): Int = R.layout.order_apply_after_sale_activity

  override fun checkData(bundle: Bundle?) = true

  override fun initWidgets(contentView: View?) {
    super.initWidgets(contentView)
    // Injection must run before the check below, or goodsItemInfo would still be null.
    ARouter.getInstance().inject(this)
    if (TextUtils.isEmpty(goodsItemInfo)) {
      finish()
      return
    }
    item = JsonUtils.fromJson(goodsItemInfo, GoodsItemBean::class.java)
    // The span equals the image limit, so all tiles, the add tile included, fit in one row.
    img_rlv.layoutManager = GridLayoutManager(activityContext, IMG_LIMIT_COUNT)
    pathLocal = AndroidUtils.getResPath(activityContext, R.drawable.order_ic_publish)
    imgsData.add(pathLocal)
    imgAdapter = ImageAdapter(imgsData)
    imgAdapter?.pathLocal = pathLocal
    img_rlv.adapter = imgAdapter
    reason_cl.setOnClickListener {
      //选择原因
      fetchApplyReasonListData()
    }
    submit_tv.setOnClickListener {
      if (reasonId == null) {
        ToastUtils.makeShort(activityContext, "请选择原因")
      } else if (getPreviewList().isEmpty()) {
        ToastUtils.makeShort(activityContext, "请上传凭证")
      } else {
        // Only real images are uploaded; the result arrives through onUploadFile rather than a
        // return value.
        OssUploader.ossUploadDecryptionMulti(activityContext, getPreviewList(), this)
      }
    }
    // setViewData and the state, permission and activity-result overrides below forward their data
    // to this helper.
    avatarPickDialogHelper = AvatarPickDialogHelper(this, getPermissionHelper())
  }

  override fun setViewData(savedInstanceState: Bundle?) {
    super.setViewData(savedInstanceState)
    avatarPickDialogHelper?.handleCreate(savedInstanceState)
    loadingDialog = LoadingDialog.create(getFinalActivity())
    // Only a tap on the placeholder opens the picker; taps on real images do nothing.
    imgAdapter?.setOnItemClickListener { _, _, position ->
      imgAdapter?.getItem(position)?.let { item ->
        if (pathLocal == item) {
          showChoosePicDialog()
        }
      }
    }
    imgAdapter?.setOnItemChildClickListener { _, view, position ->
      imgAdapter?.getItem(position)?.let { item ->
        if(view?.id == R.id.delete_iv){
          // Example: with three images and no tile, deleting one leaves two, and updateData
          // re-adds the tile at the end.
          imgsData.remove(item)
          updateData(imgsData, true)
        }
      }
    }
    fillData()
  }

  private fun fillData() {
    mBinding.commodityPlatformTv.text = item?.supply_platform_str
    mBinding.commodityPlatformTv.visibility = if (TextUtils.isEmpty(item?.supply_platform_str)) View.GONE else View.VISIBLE
    mBinding.goodsOrderNoTv.text = String.format("商品单号：%s", item?.order_item_no)
    mBinding.commodityNameTv.text = item?.commodity_name
    // cost_price is shown here and in money_tv, and it is also sent as refund_amount.
    mBinding.commodityPayMoneyTv.text = String.format("¥ %s", getRealMoneyScaleTwo(item?.cost_price))
    mBinding.commodityNumTv.text = String.format("x %s", item?.sku_num)
    mBinding.commodityRuleNameTv.text = item?.sku_rule_name
    mBinding.commodityRealMoneyTv.text = String.format(
        "零售价：¥%s", getRealMoneyScaleTwo(item?.sku_amount))
    money_tv.text = String.format("¥ %s", getRealMoneyScaleTwo(item?.cost_price))
    ImageLoader.getInstance()
        .with(activityContext)
        .load(item?.commodity_pic)
        .drawable(R.drawable.ic_default_img)
        .placeholderRes(R.drawable.ic_default_img)
        .into(commodity_iv)
  }

  /**
   * 显示选择图片对话框
   */
  private fun showChoosePicDialog() {
    // The picker's limit is the image limit minus images already chosen, so with one image picked
    // at most two more can be added.
    avatarPickDialogHelper?.showPicChooserForList(
        object : IDataCallBack<ArrayList<TImage>> {
          override fun onSuccess(t: ArrayList<TImage>) {
            val tempData = mutableListOf<String>()
            // Each picked image contributes its compressed path, not its original path.
            t.forEach { item ->
              tempData.add(item.compressPath)
            }
            updateData(tempData)
          }
        }, IMG_LIMIT_COUNT - getPreviewList().size)
  }

  /**
   * 获取待上传的预览列表
   */
  private fun getPreviewList(): List<String> {
    val tempPreviews = mutableListOf<String>()
    imgsData.forEach { path ->
      if (pathLocal != path) {
        tempPreviews.add(path)
      }
    }
    return tempPreviews
  }

  /**
   * 申请售后
   */
  private fun applyAfterSale() {
    showLoading()
    val postObject = JSONObject()
    // reasonId is non-null here, because submit checks it before any upload starts.
    postObject.put("reason_id", reasonId)
    postObject.put("order_item_no", item?.order_item_no)
    postObject.put("refund_amount", item?.cost_price)
    // The snapshots array keeps the order in which uploads reported their file names.
    postObject.put("snapshots", JSONArray(pathList))
    val apiService = RetrofitManager.getService<AfterSaleApi>(AfterSaleApi::class.java)
    apiService.applyAfterSale(postObject.toRequestBody())
        .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
          override fun onSuccess(response: BaseResponse<Any>) {
            // Emptying the list lets a later submit start counting uploads from zero.
            pathList.clear()
            finish()
          }

          override fun onFail(e: Throwable?) {
            super.onFail(e)
            // After a failure the list is emptied, so a resubmit uploads every image again and
            // counts afresh.
            pathList.clear()
            OkHttpWrapper.toastError(activityContext, e)
            hideLoading()
          }

          override fun onComplete() {
            super.onComplete()
            hideLoading()
          }
        })
  }

  /**
   * 获取退款原因列表
   */
  private fun fetchApplyReasonListData() {
    showLoading()
    val apiService = RetrofitManager.getService<AfterSaleApi>(AfterSaleApi::class.java)
    apiService.getAfterSaleReasonList()
        .subscribe(object : ApiObserver<BaseResponse<ListData<ReasonsBean>>>(lifecycle) {
          override fun onSuccess(response: BaseResponse<ListData<ReasonsBean>>) {
            // Any file names collected so far are discarded whenever the reason list arrives.
            pathList.clear()
            showChooseReasonDialog(response.data?.list)
          }

          override fun onFail(e: Throwable?) {
            super.onFail(e)
            pathList.clear()
            OkHttpWrapper.toastError(activityContext, e)
            hideLoading()
          }

          override fun onComplete() {
            super.onComplete()
            hideLoading()
          }
        })
  }

  private fun showChooseReasonDialog(dataList: List<ReasonsBean>?) {
    // A null or empty list shows a toast instead of the dialog.
    if (dataList.isNullOrEmpty()) {
      ToastUtils.makeShort(activityContext, "暂无可选原因")
    } else {
      showReasonDialogFragment(activityContext, supportFM, "退款原因", dataList, object : Callback<ReasonsBean?> {
        override fun onCall(data: ReasonsBean?) {
          // The chosen reason's id is what gets posted; its description is only displayed.
          reasonId = data?.id
          reason_tv.text = data?.description
        }
      })
    }
  }


  /**
   * 更新图片数据
   */
  private fun updateData(images: List<String>?, isDelete: Boolean = false) {
    // Returns before anything changes; on delete the whole imgsData is passed, so this only stops
    // when that list is empty.
    if (images.isNullOrEmpty()){
      return
    }
    if (isDelete) {// 删除图片 -> 补回默认图
      if (!imgsData.contains(pathLocal)) {
        imgsData.add(pathLocal)
      }
    } else {// 添加图片
      imgsData.addAll(images)
    }
    LogUtils.d("updateData: " + imgsData.toString())
    // Example: two images plus the tile, then adding one gives size 4, above the limit of 3, so
    // the tile is removed and no more can be added.
    if (imgsData.size > IMG_LIMIT_COUNT && imgsData.contains(pathLocal)) {
      imgsData.remove(pathLocal)
    }
    // 默认图移到列表末尾
    if (imgsData.contains(pathLocal)) {
      // Example: adding b to [a, tile] gives [a, tile, b]; swapping index 1 with 2 gives [a, b,
      // tile].
      ListUtils.swap(imgsData, imgsData.indexOf(pathLocal), imgsData.size-1)
    }
    imgAdapter?.setNewData(imgsData)
  }

  /**
   * show load View
   */
  override fun showLoading() {
    // Posted to the UI thread so callers on any thread can show the dialog safely.
    runOnUiThread { loadingDialog?.show() }
  }

  /**
   * hide load View
   */
  override fun hideLoading() {
    runOnUiThread { loadingDialog?.dismiss() }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    avatarPickDialogHelper?.handleSaveState(outState)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    avatarPickDialogHelper?.handlePermissionResult(requestCode, permissions, grantResults)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The helper sees the result before the superclass does.
    avatarPickDialogHelper?.handleActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onUploadFile(filePath: String?, fileName: String?, number: Int) {
    // File names are compared as strings, so a repeated name is counted only once.
    if (!pathList.contains(fileName)) {
      pathList.add(fileName)
    }
    // Example: with two previews, the first callback leaves size 1, and the second brings it to 2,
    // which triggers the post.
    if (pathList.size == getPreviewList().size) {
      applyAfterSale()
    }
  }

  /**
   * The single limit caps the image count, sets the grid span and bounds the picker.
   */
  companion object {
    /* 图片最大数量 */
    const val IMG_LIMIT_COUNT = 3
  }


}
