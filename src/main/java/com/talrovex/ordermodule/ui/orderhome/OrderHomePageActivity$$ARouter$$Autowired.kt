/*
 * Copies the "tab" integer extra from the launching intent into an OrderHomePageActivity's tab
 * field when ARouter injects into it.
 */
package com.talrovex.ordermodule.ui.orderhome

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderHomePageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderHomePageActivity
        // The field's current value is the fallback, so a missing extra leaves tab unchanged.
        substitute.tab = substitute.intent.getIntExtra("tab", substitute.tab)
    }
}
