/*
 * Shows search results by hosting one CloudItemFragment in frame_container, built with the keyword
 * that ARouter injects from the launch intent. Injection runs in initWidgets and must come before
 * setViewData, because showCloudItemFragment hands keyWord to the fragment only when it first
 * creates it.
 */
package com.talrovex.cloudgoods.ui.search

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudActivitySearchResultBinding
import com.talrovex.cloudgoods.ui.fragment.CloudItemFragment
import com.selmerix.core.arch.BaseBindingActivity

@Route(path = "/search/result/page")
class SearchResultActivity : BaseBindingActivity<CloudActivitySearchResultBinding>() {

    companion object {
        /**
         * The fragment is added and looked up under this same tag, so the two must stay in step.
         */
        const val TAG = "SearchResultActivity:CloudItemFragment"
    }

    @JvmField
    @Autowired
    var keyWord: String? = null

    override fun requestLayoutId(): Int = R.layout.cloud_activity_search_result

    override fun checkData(bundle: Bundle?): Boolean  = true


    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        ARouter.getInstance().inject(this)
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        val fm = supportFragmentManager
        showCloudItemFragment(fm)
    }

    private fun showCloudItemFragment(fm: FragmentManager): CloudItemFragment? {
        var target = findCloudItemFragment(fm)
        // After recreation the fragment manager restores the tagged fragment, so it is reused
        // rather than added twice. commitNow makes a new one findable by tag as soon as the call
        // returns.
        if (target == null) {
            target = CloudItemFragment.newInstance(1001,keyWord)
            fm.beginTransaction()
                    .add(R.id.frame_container, target, TAG)
                    .commitNow()
        }
        return target
    }

    private fun findCloudItemFragment(fm: FragmentManager) = fm.findFragmentByTag(TAG) as CloudItemFragment?
}
