/*
 * Declares the home screen's view and presenter, through which HomePresenter sends store info, tab
 * counts, shop settings, order lists and activation state.
 */
package com.dalnefen.talrovex.ui.home

import com.talrovex.commonlib.bean.StoreInfoBean
import com.dalnefen.talrovex.models.HomeOrderListBean
import com.dalnefen.talrovex.models.HomeUnPayCount
import com.dalnefen.talrovex.models.ShopSettingBean
import com.selmerix.core.arch.interfaces.BaseContract

interface IHomeContact {

    interface IHomeView : BaseContract.View {
        fun updateStoreInfo(bean: StoreInfoBean?)
        fun fillTabViewCount(data: HomeUnPayCount?)
        fun checkShopSetting(bean: ShopSettingBean?)
        fun checkGoodsUp(isBeanOn: Boolean)
        fun updateHomeOrderListData(dataList: List<HomeOrderListBean>?)
        /**
         * isActive is true only when status.isActivated is true; bean is null after a failed
         * request.
         */
        fun setActiveCodeValid(bean: ShopSettingBean?, isActive: Boolean)
    }

    interface IHomePresenter : BaseContract.Presenter<IHomeView>
}
