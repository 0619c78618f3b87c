/*
 * Loads the brand list for the home screen's platform chooser and hands it to the attached view,
 * or shows a toast on failure.
 */
package com.talrovex.cloudgoods.ui.homepage

import android.content.Intent
import com.talrovex.api.ApiService
import com.talrovex.models.BrandBean
import com.selmerix.core.arch.BasePresenter
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse

class CloudHomePresenter : BasePresenter<ICloudContact.ICloudView>(), ICloudContact.ICloudPresenter {

	/// 获取品牌数据
	fun getPlatformData() {
		RetrofitManager.getService(ApiService::class.java)
			.getBrandList()
			.subscribe(object : ApiObserver<BaseResponse<List<BrandBean>>>(lifecycle) {
				override fun onSuccess(value: BaseResponse<List<BrandBean>>) {
					view?.fillPlatformData(value.data)
				}

				override fun onFail(e: Throwable?) {
					super.onFail(e)
					OkHttpWrapper.toastError(activityHandler?.context, e)
				}
			})

	}

	override fun initData(intent: Intent?): Boolean {
		return true
	}
}
