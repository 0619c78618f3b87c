/*
 * Both the search button and the keyboard's search action call search. It trims the text and, when
 * anything is left, opens the result page through ARouter with the text as keyWord.
 */
package com.talrovex.cloudgoods.ui.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selmerix.core.arch.BaseBindingActivity
import com.selmerix.util.ToastUtils
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudActivitySearchModifyBinding

/**
 * 搜索页: 输入关键词后打开搜索结果页
 */
@Route(path = "/search/home/page")
class SearchHomeActivity : BaseBindingActivity<CloudActivitySearchModifyBinding>() {

    override fun requestLayoutId(): Int = R.layout.cloud_activity_search_modify

    override fun checkData(savedInstanceState: Bundle?): Boolean = true

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        setTitle(R.string.cloud_search)
        mBinding.searchBtn.setOnClickListener { search() }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning true only for the search action consumes it; other actions keep the
            // editor's default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun search() {
        // The text is trimmed first, so input of only spaces counts as empty.
        val keyWord = mBinding.etSearch.text.toString().trim()
        // 空关键词不搜索
        if (keyWord.isEmpty()) {
            ToastUtils.makeShort(activityContext, "请输入搜索内容")
            return
        }
        ARouter.getInstance().build("/search/result/page").withString("keyWord", keyWord).navigation()
    }
}
