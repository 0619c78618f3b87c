/*
 * inject casts the target to ApplyAfterSaleActivity and copies the "goodsItemInfo" extra into
 * goodsItemInfo; OrderDetailActivity puts a GoodsItemBean there as Gson JSON. A missing extra
 * leaves the field null, and a target of any other type throws ClassCastException.
 */
package com.talrovex.ordermodule.ui.aftersale.apply

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter's injector for ApplyAfterSaleActivity, run by ARouter.inject.
 */
class `ApplyAfterSaleActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ApplyAfterSaleActivity
    substitute.goodsItemInfo = substitute.intent.getStringExtra("goodsItemInfo")
  }
}
