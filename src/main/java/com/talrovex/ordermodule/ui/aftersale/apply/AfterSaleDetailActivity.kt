/*
 * Shows one after-sale record fetched by its number. initWidgets fills afterSaleNo from the
 * launching intent through ARouter and creates the loading dialog, and setViewData then starts the
 * request through AfterSaleApi. On success, five fill methods each read the same response bean and
 * write it into views found by id, with no state between them. On failure an error toast is shown
 * and the screen closes, and onComplete dismisses the loading dialog.
 */
package com.talrovex.ordermodule.ui.aftersale.apply

import android.app.Activity
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talrovex.commonlib.bean.PhotoInfo
import com.talrovex.commonlib.utils.ImagePreviewHelper
import com.talrovex.commonlib.utils.getRealMoneyScaleTwo
import com.talrovex.commonlib.widgets.MultiImageView
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.api.AfterSaleApi
import com.talrovex.ordermodule.databinding.OrderAfterSaleDetailActivityBinding
import com.talrovex.ordermodule.helper.showClipCopyToast
import com.talrovex.ordermodule.model.aftersale.AfterSaleDetailBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solnevik.imageloader.ImageLoader
import com.selmerix.core.arch.BaseBindingActivity
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.LoadingDialog

/**
 * 售后详情页面
 * **/
@Route(path = "/order/aftersale/detail/path")
class AfterSaleDetailActivity : BaseBindingActivity<OrderAfterSaleDetailActivityBinding>() {

    /**
     * Set from the "afterSaleNo" intent extra when inject runs in initWidgets; if the extra is
     * absent it stays null and is passed to getAfterSaleDetail unchanged.
     */
    @JvmField
    @Autowired
    var afterSaleNo: String? = null
    /**
     * Nullable, so showLoading and hideLoading silently do nothing until initWidgets has created
     * it.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun requestLayoutId(): Int = R.layout.order_after_sale_detail_activity

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        // Must run before fetchAfterSaleDetail, which reads afterSaleNo.
        ARouter.getInstance().inject(this)
        loadingDialog = LoadingDialog.create(getFinalActivity())
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        fetchAfterSaleDetail()
    }


    /**
     * Shows the dialog first, so hideLoading in onComplete is its matching close.
     */
    private fun fetchAfterSaleDetail() {
        showLoading()
        RetrofitManager.getService(AfterSaleApi::class.java)
            .getAfterSaleDetail(afterSaleNo)
            .subscribe(object : ApiObserver<BaseResponse<AfterSaleDetailBean>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<AfterSaleDetailBean>) {
                    // response.data may be null; each fill method takes a nullable bean, and
                    // String.format renders null arguments as the text "null", so a missing status
                    // shows as "交易状态：null".
                    fillGoodsInfo(response.data)
                    fillBuyerInfoData(response.data)
                    fillOrderData(response.data)
                    fillImgData(response.data)
                    fillLogisticsData(response.data)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    OkHttpWrapper.toastError(activityContext, e)
                    // Closes the screen on failure rather than leaving empty views behind.
                    finish()
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }


    /** 填充商品信息**/
    private fun fillGoodsInfo(bean: AfterSaleDetailBean?) {
        val orderInfo = bean?.order
        val commodityInfo = bean?.commodity

        findViewById<TextView>(R.id.brand_name_tv).text =
            commodityInfo?.brand_name
        findViewById<TextView>(R.id.commodity_name_tv).text =
            commodityInfo?.commodity_name
        findViewById<TextView>(R.id.commodity_rule_name_tv).text =
            orderInfo?.sku_rule_name
        findViewById<TextView>(R.id.commodity_real_money_tv).text =
            String.format("零售价：¥%s", getRealMoneyScaleTwo(orderInfo?.sku_amount))
        findViewById<TextView>(R.id.commodity_pay_money_tv).text =
            String.format("¥ %s", getRealMoneyScaleTwo(commodityInfo?.cost_price))
        // A null sku_num is shown as "x null" rather than hidden.
        findViewById<TextView>(R.id.commodity_num_tv).text = String.format("x %s", orderInfo?.sku_num)

        findViewById<TextView>(R.id.goods_order_no_tv).text =
            String.format("商品单号：%s", orderInfo?.order_item_no)
        // The listener captures orderInfo from this call, so it copies the item number loaded
        // here.
        findViewById<TextView>(R.id.goods_order_no_tv).setOnClickListener {
            showClipCopyToast(activityContext, orderInfo?.order_item_no)
        }
        ImageLoader.getInstance().with(activityContext)
            .load(commodityInfo?.commodity_pic)
            .drawable(R.drawable.ic_default_img)
            .placeholderRes(R.drawable.ic_default_img)
            .into(findViewById<ImageView>(R.id.commodity_iv)!!)
        ImageLoader.getInstance().with(activityContext)
            .load(commodityInfo?.brand_logo)
            .drawable(R.drawable.ic_default_brand)
            .placeholderRes(R.drawable.ic_default_brand)
            .into(findViewById<ImageView>(R.id.brand_logo_iv)!!)
    }


    /** 填充买家信息**/
    private fun fillBuyerInfoData(bean: AfterSaleDetailBean?) {
        val recipientInfo = bean?.recipient
        findViewById<TextView>(R.id.buyer_name_tv).text =
            recipientInfo?.recipient_name
        findViewById<TextView>(R.id.buyer_phone_tv).text =
            recipientInfo?.recipient_phone
        // The four address parts are joined with no separator, so prov "A", city "B", area "C",
        // addr "D" gives "ABCD"; any null part appears as "null" inside the string.
        findViewById<TextView>(R.id.buyer_address_tv).text =
            String.format(
                "%s%s%s%s", recipientInfo?.prov, recipientInfo?.city,
                recipientInfo?.area, recipientInfo?.addr
            )
        findViewById<TextView>(R.id.buyer_wechat_no_tv).text =
            String.format("买家微信昵称：%s", recipientInfo?.nick_name)
        // The copy button copies only the nickname, not the prefixed label text.
        findViewById<TextView>(R.id.wechatno_copy_tv).setOnClickListener {
            showClipCopyToast(activityContext, recipientInfo?.nick_name)
        }
    }

    /** 填充订单信息**/
    private fun fillOrderData(bean: AfterSaleDetailBean?) {
        findViewById<TextView>(R.id.order_no_tv).text =
            String.format("订单编号：%s", bean?.order?.order_item_no)
        findViewById<TextView>(R.id.order_status_tv).text =
            String.format("交易状态：%s", bean?.order?.status_str)
        // The logistics text wraps company and number in parentheses, for example "(X 123)".
        findViewById<TextView>(R.id.order_logitics_tv).text =
            String.format(
                "(%s %s)",
                bean?.order?.express_company,
                bean?.order?.express_no
            )
        findViewById<TextView>(R.id.order_apply_time_tv).text =
            String.format("申请时间：%s", bean?.created_at)
        findViewById<TextView>(R.id.order_apply_reason_tv).text =
            String.format("申请原因：%s", bean?.reason)
        // Copies the text as displayed at click time, parentheses included, for example "(X 123)".
        findViewById<TextView>(R.id.order_logitics_tv).setOnClickListener {
            showClipCopyToast(
                activityContext,
                findViewById<TextView>(R.id.order_logitics_tv).text.toString()
            )
        }
    }


    /** 填充物流信息**/

    private fun fillLogisticsData(bean: AfterSaleDetailBean?) {
        findViewById<TextView>(R.id.buyer_time_tv).text =
            String.format("代买处理时间：%s", bean?.started_at)
        // For status "4" the result field is ignored and a fixed closing message is shown instead.
        findViewById<TextView>(R.id.buyer_handle_result_tv).text =
            String.format(
                "代买处理结果：%s",
                if (bean?.status == "4") "关闭该售后单" else bean?.result
            )
        // The result block is visible only for statuses "3" and "4"; every other value, null
        // included, hides it.
        findViewById<ConstraintLayout>(R.id.buyer_result_cl).visibility =
            if (bean?.status == "3" || bean?.status == "4") View.VISIBLE else View.GONE
        // Statuses "1" and "2" share one message; any other value, including null or an unknown
        // code, falls to the closed message.
        findViewById<TextView>(R.id.order_status_txt).text = when (bean?.status) {
            "1" -> "等待小铺代买处理"
            "2" -> "等待小铺代买处理"
            "3" -> "售后完成，处理结果请询问小铺代买，如有疑问可点击投诉"
            else -> "售后被关闭，如有疑问请联系小铺代买"
        }

    }


    /**
     * Hides the whole upload block when the bean is null or has no snapshots; otherwise fills the
     * grid and wires previews.
     */
    private fun fillImgData(bean: AfterSaleDetailBean?) {
        if (bean == null || bean.snapshots == null || bean.snapshots.isEmpty()) {
            findViewById<LinearLayout>(R.id.upload_img_ll).visibility = View.GONE
            return
        }
        // Each grid item is built from one snapshot string, in order, so a grid position equals
        // that string's index in snapshots.
        findViewById<MultiImageView>(R.id.multi_view).setList(getPhoto(bean.snapshots))
        findViewById<MultiImageView>(R.id.multi_view)
            .setOnItemClickListener { _, position ->
                ImagePreviewHelper.showPreviewActivity(
                    activityContext as Activity, bean.snapshots, position
                )
            }
    }


    /**
     * Wraps each string in a PhotoInfo with a fixed 100 by 100 size; an empty list gives an empty
     * ArrayList.
     */
    private fun getPhoto(list: List<String>): ArrayList<PhotoInfo> {
        return ArrayList<PhotoInfo>().apply {
            list.forEach {
                add(
                    PhotoInfo.Builder(it, 100, 100)
                        .build()
                )
            }
        }
    }

    /**
     * Accepts every bundle, null included, so the screen never rejects its launch arguments here.
     */
    override fun checkData(bundle: Bundle?): Boolean {
        return true
    }

    /**
     * Overridden so the base class's loading calls go to the LoadingDialog created in initWidgets.
     */
    override fun showLoading() {
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }


}
