/*
 * Drives an address list screen: it loads the user's addresses, deletes one, and marks one as the
 * default, reporting each result to the attached view. Every request gets its service from
 * RetrofitManager and subscribes an ApiObserver tied to the presenter's lifecycle. Each callback
 * reaches the view through a null-safe call, so it is skipped if no view is attached. A successful
 * default change ends with a quiet refresh, which reloads the list without the loading indicator.
 * Failures are shown as a toast by OkHttpWrapper against the current activity, which may be null.
 */
package com.talrovex.address.ui

import android.content.Intent
import com.talrovex.address.api.AddressApi
import com.talrovex.commonlib.bean.AddressBean
import com.talrovex.commonlib.utils.toRequestBody
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData
import com.selmerix.util.ToastUtils
import org.json.JSONObject

class AddressPresenter : BasePresenter<IAdressContact.IAdressView>(), IAdressContact.IAdressPresenter {

    private var pageIndex = 1

    /**
     * Reads nothing from the intent and always reports success.
     */
    override fun initData(intent: Intent?): Boolean {
        return true
    }

    /**
     * Resets the page index to 1 before reloading. Passing false keeps the loading indicator
     * hidden, as setDefaultRequest does after a change.
     */
    fun refresh(isNedLoading:Boolean = true) {
        pageIndex = 1
        fetchAddressList(isNedLoading)
    }

    private fun fetchAddressList(isNedLoading:Boolean = true) {
        val apiService = RetrofitManager.getService(AddressApi::class.java)
        apiService.getAddressList()
                .subscribe(object : ApiObserver<BaseResponse<ListData<AddressBean>>>(lifecycle) {
                    // On success the returned list goes to the view, load-more is finished with
                    // false, and the empty state is cleared.
                    override fun onSuccess(response: BaseResponse<ListData<AddressBean>>) {
                        val data = response.data
                        val listData = data.list
                        view?.updateListData(listData, true)
                        view?.finishLoadMore(false)
                        view?.updateEmptyState(false)
                    }

                    // Runs when the subscription starts, before any response arrives, so the
                    // loading indicator appears only while the request is in flight and only if
                    // requested.
                    override fun onStart() {
                        super.onStart()
                        if (isNedLoading) {
                            view?.showLoading()
                        }
                    }

                    // On failure the view switches to its empty state, and the error toast is
                    // shown.
                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        view?.updateEmptyState(true)
                        OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                    }
                })
    }

    /**
     * The id identifies the address on the server. The position is the list index handed back to
     * the view so it can remove that row. The loading dialog is dismissed on either fail or
     * complete.
     */
    fun deleteAddress(id: Int, position: Int) {
        view?.showLoadingDialog()
        val apiService = RetrofitManager.getService(AddressApi::class.java)
        apiService.deleteAddress(id)
                .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                    override fun onSuccess(data: BaseResponse<Any>) {
                        view?.deleteSuccess(position)
                        view?.updateEmptyState(false)
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                        view?.dismissDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.dismissDialog()
                    }
                })
    }

    /**
     * Sends a JSON body holding only the address id. The list position is passed back so the view
     * can update that row.
     */
    fun setDefaultRequest(bean: AddressBean, position: Int) {
        view?.showLoadingDialog()
        val jsonObject = JSONObject().put("id", bean.id)
        val apiService = RetrofitManager.getService(AddressApi::class.java)
        apiService.setDefaultAddress(jsonObject.toRequestBody())
                .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {

                    override fun onSuccess(data: BaseResponse<Any>) {
                        // Flips the local flag. If bean.isDefault is true, is_default becomes 0.
                        // If it is false, is_default becomes 1.
                        bean.is_default = if (!bean.isDefault) 1 else 0
                        view?.setDefaultRequest(position)
                        activityHandler?.getActivity()?.let {
                            ToastUtils.makeShort(it, "设置成功")
                        }
                        // Reloads the list from the server without the loading indicator, so the
                        // default flags of the other entries match the server.
                        refresh(false)
                    }

                    override fun onFail(e: Throwable?) {
                        super.onFail(e)
                        OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                        view?.dismissDialog()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.dismissDialog()
                    }
                })

    }

}
