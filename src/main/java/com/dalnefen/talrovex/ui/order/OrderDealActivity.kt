/*
 * Shows the order confirmation screen, where goods and a shipping address arrive as JSON extras
 * and an order is placed in two chained network calls. initWidgets parses the extras, fills the
 * address block and the list, and registers the page with ShopCardSubject so that quantity changes
 * refresh the total. Submitting needs an address, may pass through a one-time tip dialog, then
 * calls submitOrder and, with the returned order number, dispatchOrder before opening the result
 * page. The address list page returns a new address through onActivityResult, which replaces the
 * stored one.
 */
package com.dalnefen.talrovex.ui.order


import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.talrovex.commonlib.bean.AddressBean
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.LinearItemDecoration
import com.talrovex.commonlib.utils.getRealMoney
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.adapter.ShopCartAdapter
import com.dalnefen.talrovex.arch.OrderConfirmViewModel
import com.dalnefen.talrovex.databinding.ActivitySubmitOrderBinding
import com.dalnefen.talrovex.models.OrderConfirmBean
import com.dalnefen.talrovex.models.ShopCartBean
import com.dalnefen.talrovex.models.SkuListBean
import com.dalnefen.talrovex.utils.order.ShopCardSubject
import com.dalnefen.talrovex.utils.order.ShopObserver
import com.dalnefen.talrovex.utils.showOrderTipDialog
import com.selmerix.core.arch.BaseBindingActivity
import com.selmerix.http.arch.getViewModel
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.JsonUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

/**
 * 订单处理界面
 *
 */
@Route(path = "/home/order/submit/path")
class OrderDealActivity : BaseBindingActivity<ActivitySubmitOrderBinding>(), ShopObserver {
    /**
     * One dialog is created once and reused: it is shown while the extras are parsed and again for
     * each submission.
     */
    private var loadingDialog: LoadingDialog? = null
    private var mAdapter: ShopCartAdapter? = null
    /**
     * Goods parsed from the "orderList" extra; it stays null when the extra is missing or empty,
     * and the adapter receives it as is.
     */
    private var orderList: List<ShopCartBean>? = null
    /**
     * A null value here blocks submission; it is set from the intent extra or from a returned
     * address.
     */
    private var addressBean: AddressBean? = null
    private lateinit var orderViewModel: OrderConfirmViewModel

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        loadingDialog = LoadingDialog.create(this).apply { show() }
        val order = intent?.getStringExtra("orderList")
        if (!TextUtils.isEmpty(order)) {
            // A TypeToken keeps the List element type, which a plain class literal cannot carry
            // for a generic list.
            orderList = JsonUtils.fromJson(order, object : TypeToken<List<ShopCartBean>>() {
            }.type)
        }
        val addressStr = intent?.getStringExtra("address")
        if (!TextUtils.isEmpty(addressStr)) {
            addressBean = JsonUtils.fromJson<AddressBean>(addressStr, AddressBean::class.java)
        }
        // With no address only the add prompt shows; otherwise the address block is shown and
        // filled.
        if (addressBean == null) {
            findViewById<TextView>(R.id.add_address_tv)?.setVisibility(View.VISIBLE)
        } else {
            findViewById<TextView>(R.id.add_address_tv)?.setVisibility(View.GONE)
            findViewById<ConstraintLayout>(R.id.address_ll)?.setVisibility(View.VISIBLE)
            fillAddressViewData(addressBean)
        }
        orderViewModel = getViewModel(this, OrderConfirmViewModel::class.java)
        // From here on the subject calls onAddShopNum and onReduce on this page until onDestroy
        // removes it.
        ShopCardSubject.getObservable().registerObserver(this)
        mBinding.rlv.setLayoutManager(LinearLayoutManager(activityContext))
        mBinding.rlv.addItemDecoration(LinearItemDecoration(10, includeEdge = false))
        mAdapter = ShopCartAdapter(orderList)
        // Puts the shared cart adapter into its confirmation mode for this screen.
        mAdapter?.setOrderConfirm(true)
        mBinding.rlv.setAdapter(mAdapter)
        loadingDialog?.dismiss()
        mBinding.submitBuyerTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The order is only placed once an address exists; otherwise a short toast asks
                // for one.
                if (addressBean == null) {
                    ToastUtils.makeShort(activityContext, "请填写收货地址")
                } else {
                    confirmOrderDialog()
                }
            }
        })
        mBinding.warehouseLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ToastUtils.makeShort(activityContext, "仓库发货")
            }
        })
        mBinding.buyerExplainIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ARouter.getInstance().build("/browser/web/path")
                        .withBoolean("isTransparent", true)
                        .withString("webUrl", "http://www.store.example/introduction")
                        .navigation()
            }
        })
        mBinding.addAddressTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                chooseAddress()
            }
        })
        mBinding.addressLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                chooseAddress()
            }
        })
    }

    private fun chooseAddress() {
        // Opens the address list for a result; the chosen address comes back through
        // onActivityResult.
        ARouter.getInstance().build("/address/manager/list/page").navigation(activityContext, REQUEST_ADDRESS_MANGER_CODE)
    }

    /**
     * 未确认过提示时先弹窗，确认后再提交订单
     */
    private fun confirmOrderDialog() {
        // When the preference check passes, the tip is skipped; otherwise the dialog's callback
        // dispatches the order whatever Boolean it receives.
        if (AppPreferences.getInstance().isShviesShown(5)) {
            dispatchOrder()
        } else {
            showOrderTipDialog(activityContext, supportFM,
                    callback = object : Callback<Boolean> {
                        override fun onCall(data: Boolean) {
                            dispatchOrder()
                        }
                    })
        }
    }

    /**
     * 提交订单
     */
    private fun dispatchOrder() {
        // Shown here and dismissed only in onComplete or onError, so it covers both chained
        // requests.
        loadingDialog?.show()
        //商品列表 [{"sku_id":"该 sku  id","sku_num":"数量","commodity_id":"商品 id"}]
        val orderArray = getOrderArray()
        // The second request starts only after the first emits, taking the order number from the
        // first response's data; an error in either skips onNext and goes to onError.
        orderViewModel.submitOrder(addressBean?.getId(), orderArray).flatMap { orderConfirmBeanBaseResponse ->
            orderViewModel.dispatchOrder(orderConfirmBeanBaseResponse.data.getOrder_no())
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse<OrderConfirmBean>> {
                    override fun onComplete() {
                        loadingDialog?.dismiss()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    // Passes the response's order number and WeChat number to the result page and
                    // finishes this page only after navigation arrives, so Back does not return to
                    // a placed order.
                    override fun onNext(response: BaseResponse<OrderConfirmBean>) {
                        ARouter.getInstance().build("/home/order/result/path")
                                .withBoolean("isBuyer", true)
                                .withString("weChatNo", response.data?.getWechat_no())
                                .withString("orderNo", response.data?.getOrder_no())
                                .navigation(activityContext, object : NavCallback() {
                                    override fun onArrival(postcard: Postcard?) {
                                        finish()
                                    }

                                })
                    }

                    // The loading dialog is closed, the error is toasted, and the user stays on this page.
                    override fun onError(e: Throwable) {
                        loadingDialog?.dismiss()
                        OkHttpWrapper.toastError(activityContext, e)
                    }

                })
    }

    /**
     * Builds one JSON object per selected item, so two selected goods give a two-element array;
     * with no adapter or no selection the array is empty.
     */
    private fun getOrderArray(): JSONArray {
        val array = JSONArray()
        val set = mAdapter?.selectedGoods ?: return array
        if (!set.isEmpty()) {
            set.forEach {
                // Android's JSONObject drops a key whose value is null, so an item with a missing
                // id or count leaves that field out.
                array.put(JSONObject().put("sku_id", it?.getSku_id()).put("sku_num", it?.getNum()).put("commodity_id", it?.getCommodity_id()))
            }
        }
        return array
    }


    /**
     * The subject's plain refresh notice needs no work here, as the total is updated by the two
     * count callbacks.
     */
    override fun notifyData() {

    }

    override fun onAddShopNum(bean: SkuListBean?, count: Int) {
        // The total is recomputed from the adapter's goods on each change, not from the count
        // passed in.
        mBinding.moneyTv.setText(getRealMoney(mAdapter?.goodsTotal))
    }

    override fun onReduce(bean: SkuListBean?, count: Int) {
        mBinding.moneyTv.setText(getRealMoney(mAdapter?.goodsTotal))
    }

    override fun onDestroy() {
        // Balances the registration made in initWidgets so the subject stops calling this page
        // after it is destroyed.
        ShopCardSubject.getObservable().removeObserver(this)
        super.onDestroy()
    }

    /**
     * Stores the address as well as showing it, so a later submission uses the address last
     * chosen.
     */
    private fun fillAddressViewData(addressBean: AddressBean?) {
        this.addressBean = addressBean
        mBinding.addAddressTv.setVisibility(View.GONE)
        mBinding.addressLl.setVisibility(View.VISIBLE)
        // Name and phone are separated by two tab characters, and the address parts are joined
        // without separators in province, city, area, address and street order.
        mBinding.namePhoneTv.setText(String.format("%s\t\t%s", addressBean?.getRecipient_name(), addressBean?.getRecipent_phone_str()))
        mBinding.detailAddressTv.setText(String.format("%s%s%s%s%s", addressBean?.getProv(), addressBean?.getCity(), addressBean?.getArea(), addressBean?.getAddr(), addressBean?.getStreet()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result that carries a non-empty "address" extra replaces the current address; the
        // request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            val address = data?.getStringExtra("address")
            if (!TextUtils.isEmpty(address)) {
                val addressBean = JsonUtils.fromJson<AddressBean>(address, AddressBean::class.java)
                fillAddressViewData(addressBean)
            }
        }
    }

    override fun requestLayoutId(): Int {
        return R.layout.activity_submit_order
    }

    /**
     * Accepts every bundle, since missing extras are handled in initWidgets.
     */
    override fun checkData(bundle: Bundle?): Boolean {
        return true
    }

    companion object {
        /**
         * Request code passed when the address list page is opened.
         */
        const val REQUEST_ADDRESS_MANGER_CODE = 20
    }

}
