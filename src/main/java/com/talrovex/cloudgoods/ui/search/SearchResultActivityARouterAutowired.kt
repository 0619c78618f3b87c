/*
 * Fills SearchResultActivity.keyWord from the launch intent's "keyWord" string extra. The field
 * stays null if the extra is absent, and a target of any other type fails the cast.
 */
package com.talrovex.cloudgoods.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchResultActivity
        substitute.keyWord = substitute.intent.getStringExtra("keyWord")
    }
}
