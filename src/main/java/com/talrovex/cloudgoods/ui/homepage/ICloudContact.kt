/*
 * Pairs the home screen view, which receives a possibly null brand list, with its presenter.
 */
package com.talrovex.cloudgoods.ui.homepage

import com.talrovex.models.BrandBean
import com.selmerix.core.arch.interfaces.BaseContract

interface ICloudContact {
	interface ICloudView : BaseContract.View {
		fun fillPlatformData(data: List<BrandBean>?)
	}

	interface ICloudPresenter : BaseContract.Presenter<ICloudView>
}
