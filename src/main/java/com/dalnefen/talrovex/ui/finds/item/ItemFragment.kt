/*
 * Shows one paged list of finds entries whose kind is the presenter's type, COMMUNIQUE or
 * ACTIVITY_BROADCAST. The refresh base class calls fetchDataRefreshing and loadMoreData, which
 * start presenter requests. The presenter answers through updateListData, enableLoadMore and
 * updateEmptyState. Empty texts and images are chosen from the same type. Playing videos are
 * released when the fragment pauses or becomes hidden.
 */
package com.dalnefen.talrovex.ui.finds.item

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.adapter.FindsItemAdapter
import com.dalnefen.talrovex.models.FindsBean
import com.dalnefen.talrovex.utils.FindsViewHelper
import com.selmerix.core.BaseRefreshFragment

class ItemFragment : BaseRefreshFragment<FindsBean, ItemPresenter>(), ItemContact.IItemView {
    private var findsViewHelper: FindsViewHelper? = null

    override fun initWidgets(rootView: View) {
        super.initWidgets(rootView)
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val data = mAdapter?.getItem(position)
                if (data == null) return
            }
        })
        findsViewHelper =
            FindsViewHelper(mBinding.recyclerView)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<FindsBean, out BaseViewHolder> {
        return FindsItemAdapter()
    }

    override fun fetchDataRefreshing() {
        mPresenter.refresh()
    }

    override fun loadMoreData() {
        mPresenter.fetchDataByPlatform()
    }

    /**
     * A refresh replaces the adapter contents, a later page is appended, and a null later page
     * adds nothing.
     */
    override fun updateListData(list: List<FindsBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            mAdapter?.setNewData(list)
        } else {
            list?.let { mAdapter?.addData(it) }
        }
    }

    override fun updateEmptyState(isError: Boolean) {
        // Sets the type-specific empty text before the base class updates the empty and refresh
        // state.
        emptyLayout.setMessage(if(mPresenter.type==COMMUNIQUE) "暂无公告额"  else "暂无活动额")
        updateEmptyAndRefresh(isError)
    }


    override fun enableLoadMore(enable: Boolean) {
        finishLoadMore(enable)
    }

    override fun getErrorMsg(): String {
        // Any type other than the two constants falls back to the base class text; the drawable
        // below follows the same rule.
        return if(mPresenter.type==COMMUNIQUE) "暂无官方公告" else if(mPresenter.type== ACTIVITY_BROADCAST) "暂无活动广播" else super.getErrorMsg()
    }

    override fun getErrorDrawableRes(): Int {
        return if(mPresenter.type==COMMUNIQUE) R.drawable.ic_official_nnouncement_empty else if(mPresenter.type== ACTIVITY_BROADCAST) R.drawable.ic_activity_broadcast_empty else super.getErrorDrawableRes()
    }

    override fun onPause() {
        super.onPause()
        FindsViewHelper.releaseAllVideos()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only becoming hidden releases videos; becoming visible leaves them as they are.
        if (!isVisibleToUser) {
            FindsViewHelper.releaseAllVideos();
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 官方公告
         */
        const val COMMUNIQUE = 1

        /**
         * 活动广播
         */
        const val ACTIVITY_BROADCAST = 2

        /**
         * Stores the type in the arguments bundle under the key "type", the same key
         * ItemPresenter.initData reads from its intent.
         */
        @JvmStatic
        fun newInstance(type: Int): ItemFragment {
            val args = Bundle()
            args.putInt("type", type)
            val f = ItemFragment()
            f.setArguments(args)
            return f
        }
    }
}
