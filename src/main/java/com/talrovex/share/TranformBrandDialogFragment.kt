/*
 * Shows a bottom dialog that pages horizontally through a list of brands and passes the brand on
 * screen to ShareHelper.shareWeixinMini. The companion method stores the list and start index on a
 * new instance before showing it, and setViewData builds the snapping pager from them.
 * currentPosition is shared by the prev and next buttons, the snap listener and the share button,
 * and updateCurrentIndex keeps the counter text in step with it. The option buttons only switch
 * selected states among themselves.
 */
package com.talrovex.share

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import com.talrovex.adapter.ImageBrandAdapter
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.CloudTranforShareLayoutBinding
import com.talrovex.commonlib.share.switchmap.ShareHelper
import com.talrovex.commonlib.recyclerview.GravityPagerSnapHelper
import com.talrovex.commonlib.recyclerview.GravityLinearSnapHelper
import com.talrovex.models.MineLiveBean
import com.selmerix.core.arch.BaseBindingFragment
import com.selmerix.dialog.CommonDialogFragment
import com.selmerix.util.LoadingDialog

/**
 * @desc : 品牌分享转发功能
 */
class TranformBrandDialogFragment : BaseBindingFragment<CloudTranforShareLayoutBinding>(),
    GravityLinearSnapHelper.OnSnapPositionChangeListener {
    private var adapter: ImageBrandAdapter? = null
    /**
     * Starts empty, so an instance not created through the companion method shows zero pages.
     */
    private var dataList: List<MineLiveBean> = arrayListOf()
    /**
     * Index into dataList of the brand on screen; the companion's pos is not checked here, only
     * later by the share button's range test.
     */
    private var currentPosition = 0
    private var loadingDialog: LoadingDialog? = null

    companion object {
        @JvmStatic
        fun showBranShareDialogFragment(
            supportManager: FragmentManager,
            dataList: List<MineLiveBean>,
            pos: Int
        ) {
            // The list and index are assigned before the dialog is shown because setViewData reads
            // them to build the pager.
            TranformBrandDialogFragment().apply {
                this.dataList = dataList
                this.currentPosition = pos
                CommonDialogFragment.CommonDialogBuilder()
                    .setGravity(Gravity.BOTTOM)
                    .setCancelOnTouchOutside(true)
                    .build()
                    .showWithFragment(supportManager, this)
            }
        }
    }

    override fun requestLayoutId(): Int = R.layout.cloud_tranfor_share_layout
    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        mBinding.brandChildLl.visibility = View.VISIBLE
        mBinding.brandChildTwoLl.visibility = View.GONE
        mBinding.shareTitle.text = getString(R.string.cloud_brand_share)
        mBinding.shareFunOne.isSelected = true
        mBinding.shareFunTwo.isSelected = false
        // Until this runs, showLoading and hideLoading do nothing because of the null checks.
        loadingDialog = LoadingDialog.create(activity)
        initListener()
    }

    private fun initListener() {
        mBinding.prevBtn.setOnClickListener {
            // Stops at the first page; at index 0 the click does nothing.
            if (currentPosition > 0) {
                currentPosition--
                mBinding.rlv.smoothScrollToPosition(currentPosition)
            }
        }
        mBinding.nextBtn.setOnClickListener {
            // With 3 brands, index 2 is the last and next does nothing; with an empty list size -
            // 1 is -1, so no move happens.
            if (currentPosition < dataList.size - 1) {
                currentPosition++
                mBinding.rlv.smoothScrollToPosition(currentPosition)
            }
        }
        mBinding.closeBtn.setOnClickListener {
            CommonDialogFragment.dismissFragment(this)
        }
        // These two buttons only flip their selected states; the share click does not read them.
        mBinding.shareFunOne.setOnClickListener {
            mBinding.shareFunOne.isSelected = true
            mBinding.shareFunTwo.isSelected = false

        }
        mBinding.shareFunTwo.setOnClickListener {
            mBinding.shareFunOne.isSelected = false
            mBinding.shareFunTwo.isSelected = true
        }

        // The three detail buttons act as one choice: each click selects itself and clears the
        // other two.
        mBinding.shareFunDetailOne.setOnClickListener {
            mBinding.shareFunDetailOne.isSelected = true
            mBinding.shareFunDetailTwo.isSelected = false
            mBinding.shareFunDetailThird.isSelected = false
        }
        mBinding.shareFunDetailTwo.setOnClickListener {
            mBinding.shareFunDetailOne.isSelected = false
            mBinding.shareFunDetailTwo.isSelected = true
            mBinding.shareFunDetailThird.isSelected = false
        }
        mBinding.shareFunDetailThird.setOnClickListener {
            mBinding.shareFunDetailOne.isSelected = false
            mBinding.shareFunDetailTwo.isSelected = false
            mBinding.shareFunDetailThird.isSelected = true
        }
        mBinding.shareBtn.setOnClickListener {

            // Guards a start pos outside the list; with an empty list lastIndex is -1, so the
            // range is empty and nothing is shared.
            if (currentPosition in 0..(dataList.lastIndex)) {
                adapter?.getItem(currentPosition)?.let { bean ->
                    // 正常的点击
                    showLoading()
                    val url = bean.tempPicUrl
                    ShareHelper.shareWeixinMini(
                        activityContext,
                        bean.id,
                        bean.name,
                        1,
                        bean.name,
                        url
                    )
                    // The loading dialog is hidden as soon as shareWeixinMini returns, so it stays
                    // up only while that call runs.
                    hideLoading()
                }
            }
        }
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        // Restored from saved state, this fragment has lost its brands and position, so its dialog
        // closes.
        if (savedInstanceState != null) {
            CommonDialogFragment.dismissFragment(this)
            return
        }
        val layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rlv.layoutManager = layoutManager
        // Snaps each page to the start edge and reports the settled page to onSnapPositionChanged
        // on this fragment.
        val snapHelper = GravityPagerSnapHelper(Gravity.START, true, this)
        snapHelper.attachToRecyclerView(mBinding.rlv)
        adapter = ImageBrandAdapter(dataList)
        mBinding.rlv.adapter = adapter
        // The counter shows the start position at once; the scroll then brings that page into
        // view.
        updateCurrentIndex(currentPosition)
        mBinding.rlv.smoothScrollToPosition(currentPosition)
    }


    override fun onSnapPositionChanged(position: Int) {
        currentPosition = position
        updateCurrentIndex(position)
    }

    private fun updateCurrentIndex(pos: Int) {
        // Sets currentPosition itself, so the setViewData caller does not need to.
        this.currentPosition = pos
        // Shows a one-based count, for example pos 0 with 5 brands gives 1/5.
        mBinding.countTv.text = String.format("当前转发第（%d/%d）个品牌", pos + 1, dataList.size)
    }

    override fun showLoading() {
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
