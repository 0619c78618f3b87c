/*
 * Implements ARouter's ISyringe for AfterSaleDetailActivity: inject looks up a
 * SerializationService into a field, casts the target to that activity and copies its intent's
 * "afterSaleNo" string extra into afterSaleNo.
 */
package com.talrovex.ordermodule.ui.aftersale.apply

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AfterSaleDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any other object.
    val substitute = target as AfterSaleDetailActivity
    substitute.afterSaleNo = substitute.intent.getStringExtra("afterSaleNo")
  }
}
