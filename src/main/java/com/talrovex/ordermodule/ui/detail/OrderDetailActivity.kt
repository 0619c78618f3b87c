/*
 * Shows one order's detail and routes its actions. setViewData asks the presenter for the detail,
 * and the presenter answers through fillOrderData, which keeps the bean in detailBean for later
 * clicks and gives the adapter the goods as split by splitOrderData. Row actions arrive as
 * onItemClick, applyAfterSale and jumpLinkApp. Closing an item first fetches reasons, and the
 * chosen reason's id goes to closeOrderItemRequest. The loading dialog opens and closes through
 * the presenter's showloadingDialog and dismissDialog callbacks.
 */
package com.talrovex.ordermodule.ui.detail

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.selmerix.core.arch.BaseBindMvpActivity
import com.selmerix.util.LoadingDialog
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.getRealMoneyScaleTwo
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.adapter.detail.OrderDetailItemAdapter
import com.talrovex.ordermodule.binding.OrderDetailPageActivityBinding
import com.talrovex.ordermodule.helper.getWaitingSendListData
import com.talrovex.ordermodule.helper.jumpByPlatform
import com.talrovex.ordermodule.helper.showClipCopyToast
import com.talrovex.ordermodule.helper.showReasonDialogFragment
import com.talrovex.ordermodule.helper.splitOrderData
import com.talrovex.ordermodule.model.GoodsItemBean
import com.talrovex.ordermodule.model.OrderRefreshDataEvent
import com.talrovex.ordermodule.model.ReasonsBean
import com.talrovex.ordermodule.model.detail.DetailInfoBean
import com.talrovex.ordermodule.ui.fragment.LogisticsFragment
import org.greenrobot.eventbus.EventBus

/**
 * 订单详情: 商品按包裹和品牌分组, 下单, 关闭商品, 申请售后, 去供货平台下单, 发货
 */
@Route(path = "/order/detail/path")
class OrderDetailActivity : BaseBindMvpActivity<DetailPresenter, OrderDetailPageActivityBinding>(),
        IDetailContact.IDetailView, OrderDetailItemAdapter.DetailItemClickListener {

    private var loadingDialog: LoadingDialog? = null
    private var detailAdapter: OrderDetailItemAdapter? = null
    /**
     * Null until the first fillOrderData, so taps on the order number or delivery before then pass
     * a null order number.
     */
    private var detailBean: DetailInfoBean? = null

    override fun requestLayoutId(): Int = R.layout.order_detail_page_activity

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        loadingDialog = LoadingDialog.create(finalActivity)
        detailAdapter = OrderDetailItemAdapter()
        detailAdapter?.itemClickListener = this
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        mBinding.recyclerView.adapter = detailAdapter
        mBinding.orderNoTv.setOnClickListener {
            showClipCopyToast(activityContext, detailBean?.order_no, "订单编号复制成功")
        }
        // DISPATCH_TARGET is passed unchanged; fillOrderData shows this button only while status
        // is "1".
        mBinding.dispatchTv.setOnClickListener { presenter.dispatchOrder(DISPATCH_TARGET) }
        // The delivery sheet receives the waiting-to-send goods of the current detailBean. Its
        // callback ignores the Boolean it gets, reloads this detail, and posts a sticky
        // OrderRefreshDataEvent so that list pages subscribing later still receive it.
        mBinding.deliveryTv.setOnClickListener {
            LogisticsFragment.showLogisticsDialogFragment(supportFragmentManager, detailBean?.order_no,
                    getWaitingSendListData(detailBean?.items), object : Callback<Boolean> {
                override fun onCall(data: Boolean?) {
                    presenter.fetchOrderDetail()
                    EventBus.getDefault().postSticky(OrderRefreshDataEvent())
                }
            })
        }
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        presenter.fetchOrderDetail()
    }

    override fun fillOrderData(bean: DetailInfoBean?) {
        detailBean = bean
        // 代买(买家)订单由店主处理: 关闭商品, 去平台下单, 发货; 我的订单可申请售后
        val merchantsOrder = bean?.isBuyerOrder == true
        mBinding.orderStatusTv.text = bean?.status_str
        mBinding.orderNoTv.text = String.format("订单编号：%s", bean?.order_no)
        mBinding.orderTimeTv.text = String.format("下单时间：%s", bean?.created_at)
        mBinding.orderAmountTv.text = String.format("成本：¥%s  实付：¥%s",
                getRealMoneyScaleTwo(bean?.cost_price), getRealMoneyScaleTwo(bean?.paid_amount))
        // The status is compared with the string "1", so any other value, or a null bean, hides
        // dispatch.
        mBinding.dispatchTv.visibility = if (bean?.status == "1") View.VISIBLE else View.GONE
        mBinding.deliveryTv.visibility =
                if (merchantsOrder && getWaitingSendListData(bean?.items).isNotEmpty()) View.VISIBLE else View.GONE
        // Role and status reach the adapter before setNewData, so the new rows are bound with this
        // order's values rather than the previous order's.
        detailAdapter?.isMerchantsOrder = merchantsOrder
        detailAdapter?.orderStatus = bean?.status
        detailAdapter?.setNewData(splitOrderData(bean?.items))
    }

    override fun showReasonDialog(goodsItemBean: GoodsItemBean?, dataList: List<ReasonsBean>?) {
        // The chosen reason's id goes to closeOrderItemRequest together with the item's
        // order_item_no; a null item or reason sends nulls.
        showReasonDialogFragment(activityContext, supportFragmentManager, "关闭原因", dataList, object : Callback<ReasonsBean?> {
            override fun onCall(data: ReasonsBean?) {
                presenter.closeOrderItemRequest(goodsItemBean?.order_item_no, data?.id)
            }
        })
    }

    override fun showloadingDialog() {
        loadingDialog?.show()
    }

    override fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    override fun applyAfterSale(itemBean: GoodsItemBean?) {
        // The item travels as a Gson JSON string under "goodsItemInfo", the key the
        // ApplyAfterSaleActivity injector reads back.
        ARouter.getInstance().build("/order/apply/aftersale/path")
                .withString("goodsItemInfo", Gson().toJson(itemBean))
                .navigation()
    }

    override fun jumpLinkApp(itemBean: GoodsItemBean?) {
        jumpByPlatform(activityContext, itemBean?.supply_platform, itemBean?.commodity_item_no)
    }

    /**
     * 关闭商品: 先选关闭原因
     */
    override fun onItemClick(itemBean: GoodsItemBean?) {
        presenter.getOrderCloseReasonsList(itemBean)
    }

    companion object {
        /* 下单方式, as the cart's order submit sends it */
        const val DISPATCH_TARGET = 2
    }
}
