/*
 * Loads one order's detail and sends three requests against it: placing the order with a target
 * value, fetching close reasons, and closing one item. initData must run first, because it stores
 * the order number that fetchOrderDetail and dispatchOrder send. Each request is subscribed
 * through an ApiObserver bound to compositeDisposable. Success passes data to the view, failure
 * shows an error toast and hides the indicator, and completion also hides it. After a successful
 * place or close, the detail is fetched again and a sticky OrderRefreshDataEvent is posted to
 * EventBus subscribers.
 */
package com.talrovex.ordermodule.ui.detail

import android.content.Intent
import android.text.TextUtils
import com.talrovex.commonlib.utils.toRequestBody
import com.talrovex.ordermodule.api.OrderService
import com.talrovex.ordermodule.model.GoodsItemBean
import com.talrovex.ordermodule.model.OrderPatchBean
import com.talrovex.ordermodule.model.OrderRefreshDataEvent
import com.talrovex.ordermodule.model.ReasonsBean
import com.talrovex.ordermodule.model.detail.DetailInfoBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import com.selmerix.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 *  描述: this is presenter in MVP
 */
class DetailPresenter : BasePresenter<IDetailContact.IDetailView>(), IDetailContact.IDetailPresenter {

    /**
     * Set only by initData and null before it; fetchOrderDetail and dispatchOrder pass it to the
     * service unchecked.
     */
    private var orderNo: String? = null

    override fun initData(intent: Intent?): Boolean {
        orderNo = intent?.getStringExtra("order_no")
        // Returns false when the "order_no" extra is absent or empty, so a null intent yields null
        // and therefore false, letting the caller stop before any request is made.
        return !TextUtils.isEmpty(orderNo)
    }

    /**
     * 获取订单明细数据
     */
    fun fetchOrderDetail() {
        // This request uses showLoading and hideLoading, while the other three use
        // showloadingDialog and dismissDialog.
        view?.showLoading()
        RetrofitManager.getService(OrderService::class.java)
            .getOrderDetail(orderNo)
            .subscribe(object : ApiObserver<BaseResponse<DetailInfoBean>>(compositeDisposable) {
                override fun onSuccess(data: BaseResponse<DetailInfoBean>) {
                    onDetailLoaded(data)
                }

                private fun onDetailLoaded(detailResponse: BaseResponse<DetailInfoBean>) {
                    // The response's data can be null, and fillOrderData accepts a nullable bean.
                    view?.fillOrderData(detailResponse.data)
                }

                override fun onFail(ex: Throwable?) {
                    super.onFail(ex)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), ex)
                    // Hiding here as well as in onComplete keeps the indicator from staying up
                    // when the request ends in failure.
                    view?.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    /**
     * 下单
     */
    fun dispatchOrder(target: Int) {
        view?.showloadingDialog()
        // The body is a JSON object with one "target" key, so a target of 2 is sent as
        // {"target":2} after toRequestBody converts it.
        val jsonObject = JSONObject().put("target", target)
        RetrofitManager.getService(OrderService::class.java)
            .patchOrder(orderNo, jsonObject.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<OrderPatchBean>>(compositeDisposable) {
                override fun onSuccess(data: BaseResponse<OrderPatchBean>) {
                    onDispatchLoaded(data)
                }

                private fun onDispatchLoaded(data: BaseResponse<OrderPatchBean>) {
                    activityHandler?.getActivity()?.let {
                        ToastUtils.makeShort(it, "下单成功")
                    }
                    // Starts a second request to reload the detail, with its own showLoading,
                    // while this call's dialog is dismissed later by onComplete.
                    fetchOrderDetail()
                    //发送订单刷新事件
                    EventBus.getDefault().postSticky(OrderRefreshDataEvent())
                }

                override fun onFail(ex: Throwable?) {
                    super.onFail(ex)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), ex)
                    view?.dismissDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.dismissDialog()
                }
            })
    }

    /**
     * 获取关闭原因对应的列表
     */
    fun getOrderCloseReasonsList(goodsItemBean: GoodsItemBean?) {
        // goodsItemBean is not sent to the server; it is only carried through to showReasonDialog
        // so the view knows which item the chosen reason applies to.
        view?.showloadingDialog()
        RetrofitManager.getService(OrderService::class.java)
            .getCloseReasons()
            .subscribe(object : ApiObserver<BaseResponse<ListData<ReasonsBean>>>(compositeDisposable) {
                override fun onSuccess(data: BaseResponse<ListData<ReasonsBean>>) {
                    onReasonsLoaded(data)
                }

                /**
                 * 数据加载成功后，展示关闭原因选择框
                 */
                private fun onReasonsLoaded(data: BaseResponse<ListData<ReasonsBean>>) {
                    // The list is null when the response has no data, and showReasonDialog takes a
                    // nullable list.
                    view?.showReasonDialog(goodsItemBean, data.data?.list)
                }

                override fun onFail(ex: Throwable?) {
                    super.onFail(ex)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), ex)
                    view?.dismissDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.dismissDialog()
                }
            })
    }

    /**
     * 关闭订单子项
     */
    fun closeOrderItemRequest(orderItemNp: String?, reasonId: Int?) {
        view?.showloadingDialog()
        // With a null reasonId, org.json's put removes the key, so the body becomes an empty
        // object {}.
        val jsonObject = JSONObject()
            .put("closed_reason_id", reasonId)
        // The item's own number is used in the path here, not the stored orderNo.
        RetrofitManager.getService(OrderService::class.java)
            .closeOrderItem(orderItemNp, jsonObject.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(compositeDisposable) {
                override fun onSuccess(data: BaseResponse<Any>) {
                    onCloseLoaded(data)
                }

                private fun onCloseLoaded(data: BaseResponse<Any>) {
                    activityHandler?.getActivity()?.let {
                        ToastUtils.makeShort(it, "关闭成功")
                    }
                    // As after placing an order, the detail is reloaded and a refresh event is
                    // posted so that both this screen and subscribers see the closed item.
                    fetchOrderDetail()
                    //发送订单刷新事件
                    EventBus.getDefault().postSticky(OrderRefreshDataEvent())
                }

                override fun onFail(ex: Throwable?) {
                    super.onFail(ex)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), ex)
                    view?.dismissDialog()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.dismissDialog()
                }

            })
    }

}
