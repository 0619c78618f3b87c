/*
 * A test screen, reachable through ARouter by path, that hands itself to its layout binding so the
 * layout can call its methods, each of which opens another page by its route path.
 */
package com.dalnefen.loginmodule

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalnefen.loginmodule.databinding.TestMainActivityBinding
import com.selmerix.core.arch.BaseBindingActivity

@Route(path = "/test/main/path")
class TestActivity : BaseBindingActivity<TestMainActivityBinding>() {
    override fun requestLayoutId(): Int {
        return R.layout.test_main_activity
    }

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        // Gives the binding a reference to this activity so the layout can call the navigation
        // methods below.
        this.mBinding.setTestActivity(this)
    }

    fun toOrderPage(){
        // Each method builds a request from a fixed path string, so the page opens only if it is
        // registered under exactly that path.
        ARouter.getInstance().build("/order/home/page/path").navigation()
    }

    fun toHomePage(){
        ARouter.getInstance().build("/home/page/path").navigation()
    }

    fun toCloudPage(){
        ARouter.getInstance().build("/cloud/home/page").navigation()
    }

    fun toMinePage(){
        ARouter.getInstance().build("/mine/home/page").navigation()
    }

    fun toAddressPage(){
        ARouter.getInstance().build("/address/manager/list/page").navigation()
    }

    fun toApplyPage(){
        ARouter.getInstance().build("/order/apply/aftersale/path").navigation()
    }

    /**
     * Returns true for any bundle, null included.
     */
    override fun checkData(bundle: Bundle?): Boolean {
        return true
    }
}
