/*
 * Lets the user pick one brand from a list shown in a bottom-anchored dialog. The companion's
 * showDialogFragment stores the brands, the listener and the preselected platform in fields, then
 * shows the fragment. When the widgets are built, those fields fill the RecyclerView and mark the
 * row whose platform matches. Tapping a row highlights it, passes its BrandBean to the listener
 * and dismisses the dialog, as the close icon also does.
 */
package com.talrovex.cloudgoods.ui.dialog

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import com.talrovex.adapter.GoodChooseAdapter
import com.talrovex.cloudgoods.R
import com.talrovex.cloudgoods.databinding.DialogChooseGoodsTypeBinding
import com.talrovex.models.BrandBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selmerix.core.arch.BaseBindingFragment
import com.selmerix.dialog.CommonDialogFragment

class ChooseShopTypeFragment : BaseBindingFragment<DialogChooseGoodsTypeBinding>() {
    private var brandList: List<BrandBean>? = ArrayList<BrandBean>()

    override fun requestLayoutId(): Int {
        return R.layout.dialog_choose_goods_type
    }

    private var itemChooseListener: ItemChooseListener<BrandBean>? = null
    private var adapter: GoodChooseAdapter? = null
    /**
     * Matched against each BrandBean.platform to find the preselected row; the default 0 only
     * matters when showDialogFragment is bypassed.
     */
    private var selectedPlatform = 0

    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        mBinding?.rlv?.layoutManager = LinearLayoutManager(activityContext)
        adapter = GoodChooseAdapter()
        mBinding?.rlv?.adapter = adapter
        // The list is read only here, so it must be assigned before the view is built. A null
        // list, which showDialogFragment can pass, leaves the adapter without data.
        brandList?.let { updateBrandList(it) }

        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.apply {
                adapter?.notifySelectPosition(position)
                itemChooseListener?.onSelect(this as BrandBean)
                CommonDialogFragment.dismissFragment(this@ChooseShopTypeFragment)
            }

        }

        mBinding?.closeIv?.setOnClickListener {
            CommonDialogFragment.dismissFragment(this@ChooseShopTypeFragment)
        }


    }

    private fun updateBrandList(brandList: List<BrandBean>) {
        // Stays -1 when no brand matches, so no row is marked.
        var selectPosition = -1
        // Every brand is scanned, so the last match wins: for platforms [1, 3, 3] and
        // selectedPlatform 3, selectPosition ends as 2.
        brandList.forEachIndexed { index, bean ->
            if (selectedPlatform == bean.platform) {
                selectPosition = index
            }
        }
        // The selection is assigned before the new data is handed to the adapter.
        adapter?.selectPosition = selectPosition
        adapter?.setNewData(brandList)
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        // Restored from saved state, this fragment has lost its brands and listener, so its dialog
        // closes.
        if (savedInstanceState != null) {
            CommonDialogFragment.dismissFragment(this)
        }
    }

    interface ItemChooseListener<T> {
        fun onSelect(t: T)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * arrayList  是品牌的类别
         */
        @JvmStatic
        fun showDialogFragment(
            supportManager: FragmentManager,
            arrayList: List<BrandBean>?,
            chooseId: Int,
            itemChooseListener: ItemChooseListener<BrandBean>
        ) {
            val chooseGoodsTypeFragment = ChooseShopTypeFragment()
            chooseGoodsTypeFragment.brandList = arrayList
            chooseGoodsTypeFragment.itemChooseListener = itemChooseListener
            chooseGoodsTypeFragment.selectedPlatform = chooseId
            CommonDialogFragment.CommonDialogBuilder()
                .setGravity(Gravity.BOTTOM)
                .build()
                .showWithFragment(supportManager, chooseGoodsTypeFragment)

        }
    }
}
