/*
 * Loads the tab list for the finds screen in one request and reports it to the attached view.
 * fetchTabData shows loading first. On success it passes the list and an empty flag; on failure it
 * marks the view empty and shows an error toast. Loading is hidden in onComplete.
 */
package com.dalnefen.talrovex.ui.finds

import android.content.Intent
import com.dalnefen.talrovex.api.ApiService
import com.dalnefen.talrovex.models.FindsTabBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.http.bean.ListData

class FindsPresenter : BasePresenter<IFindContact.IFindView>(),IFindContact.IFindPresenter{


    override fun initData(intent: Intent?): Boolean {
       return true
    }


    fun fetchTabData() {
        view?.showLoading()
        val api: ApiService = RetrofitManager.getService(ApiService::class.java);
        api.getFindsTabs()
            .subscribe(object : ApiObserver<BaseResponse<ListData<FindsTabBean>>>(lifecycle) {
                override fun onSuccess(t: BaseResponse<ListData<FindsTabBean>>) {
                    view?.updateTabList(t.data.list)
                    // A null list and a zero-length list both count as empty, so the view gets
                    // true in either case.
                    view?.updateEmpty(t.data.list==null||t.data.list.isEmpty())
                }

                override fun onFail(e: Throwable?) {
                    super.onFail(e)
                    view?.updateEmpty(true)
                    OkHttpWrapper.toastError(activityHandler?.context, e)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

}
