/*
 * Backs the add/edit address screen. initData reads an "id" extra, and a positive id puts the
 * screen into edit mode. fetchAddressDetail loads either the saved address for that id or one
 * parsed from free text, and stores the result in addressBean. addAddressRequest and editInfo both
 * build their JSON body from the same nine fields of addressBean and post it to the add or edit
 * endpoint. Each request shows loading first and hides it in onFail or onComplete.
 */
package com.talrovex.address.ui.edit

import android.content.Intent
import android.text.TextUtils
import com.talrovex.address.api.AddressApi
import com.talrovex.commonlib.bean.AddressBean
import com.talrovex.commonlib.utils.toRequestBody
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import org.json.JSONObject

class AddressEditPresenter : BasePresenter<IEditContact.IEditAddressView>(), IEditContact.IEditAddressPresenter {

    /**
     * Shared state: filled by fetchAddressDetail and read by both submit methods. If it is null,
     * every org.json put receives null, which removes the key, so the body is sent as an empty
     * object.
     */
    var addressBean: AddressBean? = null
    var isEdit: Boolean = false;

    /**
     * Stays at -1 when no address id was supplied.
     */
    private var id: Int = -1;

    override fun initData(intent: Intent?): Boolean {
        // A null intent and a missing extra both give -1.
        id = intent?.getIntExtra("id", -1) ?: -1
        // For example, an id of 12 means edit mode, while 0 or -1 means add mode.
        isEdit = id > 0
        return true
    }

    /**
     * A null or empty smartAddress loads the saved address by id. Any other text is sent to the
     * smart-address endpoint for parsing.
     */
    fun fetchAddressDetail(smartAddress: String? = null) {
        view?.showLoading()
        val apiService = RetrofitManager.getService(AddressApi::class.java)
        (if (TextUtils.isEmpty(smartAddress)) apiService.getAddressDetail(id) else apiService.getSmartAddress(smartAddress))
            .subscribe(object : ApiObserver<BaseResponse<AddressBean>>(lifecycle) {
                override fun onSuccess(response: BaseResponse<AddressBean>) {
                    // Replaces the current bean, so later submits use the freshly loaded values.
                    addressBean = response.data
                    view?.addSuccess(response.data)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    /**
     * 新增地址
     */
    fun addAddressRequest() {
        view?.showLoading()
        // The phone value comes from recipent_phone_str but is sent under the key recipient_phone.
        // Null fields drop their keys from the body.
        val jsonObject = JSONObject()
            .put("id", addressBean?.id)
            .put("recipient_name", addressBean?.recipient_name)
            .put("recipient_phone", addressBean?.recipent_phone_str)
            .put("prov", addressBean?.prov)
            .put("city", addressBean?.city)
            .put("area", addressBean?.area)
            .put("addr", addressBean?.addr)
            .put("street", addressBean?.street)
            .put("is_default", addressBean?.is_default)
        val apiService = RetrofitManager.getService(AddressApi::class.java)
        apiService.addAddress(jsonObject.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
                // Loading is hidden in onComplete; editSuccess is the view's signal that the save
                // finished.
                override fun onSuccess(data: BaseResponse<Any>) {
                    view?.editSuccess()
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    /**
     * 编辑信息
     */
    fun editInfo() {
        view?.showLoading()
        // Builds the same body as addAddressRequest, including the id the server uses to find the
        // record.
        val jsonObject = JSONObject()
            .put("id", addressBean?.id)
            .put("recipient_name", addressBean?.recipient_name)
            .put("recipient_phone", addressBean?.recipent_phone_str)
            .put("prov", addressBean?.prov)
            .put("city", addressBean?.city)
            .put("area", addressBean?.area)
            .put("addr", addressBean?.addr)
            .put("street", addressBean?.street)
            .put("is_default", addressBean?.is_default)
        val apiService = RetrofitManager.getService(AddressApi::class.java)
        apiService.editAddress(jsonObject.toRequestBody())
            .subscribe(object : ApiObserver<BaseResponse<AddressBean>>(lifecycle) {
                override fun onSuccess(data: BaseResponse<AddressBean>) {
                    // Passes the local addressBean to the view rather than the response data.
                    view?.updateAddressDetail(addressBean)
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    OkHttpWrapper.toastError(activityHandler?.getActivity(), e)
                    view?.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }


}
