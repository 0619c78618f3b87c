/*
 * Fetches order tab counts from OrderService through RetrofitManager and hands the response data
 * to the attached view, which the activity triggers on every resume.
 */
package com.talrovex.ordermodule.ui.orderhome

import android.content.Intent
import com.talrovex.ordermodule.api.OrderService
import com.talrovex.ordermodule.model.OrderTabCount
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse

class OrderHomePresenter : BasePresenter<IOrderHomeContact.IOrderHomeView>() ,IOrderHomeContact.IOrderHomePresenter{

    fun getOrderTabCount() {
        RetrofitManager.getService(OrderService::class.java)
                .getOrderTabCount()
                .subscribe(object : ApiObserver<BaseResponse<OrderTabCount>>(lifecycle){
                    override fun onSuccess(response: BaseResponse<OrderTabCount>) {
                        // view is nullable, so a response arriving after detachment is dropped;
                        // null data is passed on and shown as zero counts.
                        view?.fillTabViewCount(response.data)
                    }
                })
    }

    override fun initData(intent: Intent?): Boolean {
        return true
    }
}
