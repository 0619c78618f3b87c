/*
 * Shows the shopping cart, lets the user pick a delivery address, select goods, delete them or
 * clear expired ones, and submit an order. The presenter loads the cart and the default address
 * and reports back through the view callbacks: showCartList fills the adapter, finishRefresh picks
 * the empty state, updateDefaultAddress fills the address panel and showClearResult reloads the
 * list. The adapter owns the per-item selection, and onAddShopNum and onReduce read it back to
 * redraw the total and the select-all bar. An AtomicBoolean marks that the user left for the order
 * or shop settings, so that the next onResume reloads the cart once. The observer registration
 * made in initWidgets is paired with its removal in onDestroy.
 */
package com.dalnefen.talrovex.ui.shop

import com.solnevik.widget.EmptyLayout
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.commonlib.bean.AddressBean
import com.talrovex.commonlib.utils.LinearItemDecoration
import com.talrovex.commonlib.utils.getRealMoney
import com.talrovex.commonlib.vip.VipContext
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.adapter.ShopCartAdapter
import com.dalnefen.talrovex.databinding.FragmentShopCartBinding
import com.dalnefen.talrovex.listeners.BubbleNoticeListener
import com.dalnefen.talrovex.models.ShopCartBean
import com.dalnefen.talrovex.models.SkuListBean
import com.dalnefen.talrovex.utils.order.ShopCardSubject
import com.dalnefen.talrovex.utils.order.ShopObserver
import com.selmerix.core.BaseTitleFragment
import com.selmerix.util.JsonUtils
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import java.util.concurrent.atomic.AtomicBoolean

class ShopCartFragment :
    BaseTitleFragment<ShopCartPresenter, FragmentShopCartBinding>(),
    OnRefreshListener,
    IShopCartContact.IShopCartView,
    ShopObserver {
    private var mAdapter: ShopCartAdapter? = null

    /**
     * Created on the first showLoading call and reused after that, so repeated loads share one
     * dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the address the user picked or the default one, and is serialized into the submitted
     * order; once it is set, updateDefaultAddress no longer overwrites it.
     */
    private var addressBean: AddressBean? = null
    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        setHasOptionsMenu(false)
        setMenuVisibility(false)
        getEmptyLayout().setErrorType(EmptyLayout.NETWORK_LOADING)
        bBinding.refreshLayout.setOnRefreshListener(this)
        // Registered here and removed in onDestroy; dropping either call would leave this fragment
        // out of the observer callbacks or keep it registered after it is destroyed.
        ShopCardSubject.getObservable().registerObserver(this)
        bBinding.rlv.layoutManager = LinearLayoutManager(activityContext)
        bBinding.rlv.setHasFixedSize(true)
        bBinding.rlv.addItemDecoration(
            LinearItemDecoration(
                10, includeEdge = false
            )
        )
        mAdapter = ShopCartAdapter()
        bBinding.rlv.setAdapter(mAdapter)
        // The address and cart requests run independently, and each result arrives through its own
        // view callback.
        presenter!!.fetchAddressDefault()
        presenter!!.fetchShopCardData(true)

        initListener()
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        initJumpGoodsView()
    }

    private fun initListener() {
        bBinding.clearExpireTv.setOnClickListener { view ->
            presenter!!.clearExpireGoods()
        }

        bBinding.addAddressTv.setOnClickListener {
            chooseAddress()
        }

        bBinding.addressLl.setOnClickListener {
            chooseAddress()
        }

        bBinding.deleteGoodsTv.setOnClickListener {
            //删除
            mAdapter?.let { presenter!!.batchClear(it.selectedGoods) }
        }

        bBinding.submitOrderTv.setOnClickListener {
            //提交订单
            var ids = JsonUtils.toJson(mAdapter?.selectedIds)
            var address = JsonUtils.toJson(addressBean)
            VipContext.getInstance().submitOrder(ids, address)
            // Clearing the flag makes the next onResume reload the cart once, since the order is
            // submitted outside this screen.
            atomicBoolean.set(false)
        }
        setCheckListener()
    }

    private fun initJumpGoodsView() {
        val goodsJumpView =
            LayoutInflater.from(activityContext).inflate(R.layout.shop_cart_jump_view_layout, null)
        // The inflated view sits in the empty layout's extra frame, so it is shown together with
        // the empty or error state.
        getEmptyLayout().setExtraFrameLayoutView(goodsJumpView)
        goodsJumpView?.setOnClickListener {
            VipContext.getInstance().openShopSetting()
            atomicBoolean.set(false)
        }
    }

    /**
     * select address
     */
    private fun chooseAddress() {
        // The route is resolved to its destination class and started with a plain Intent, so the
        // result returns to this fragment's onActivityResult.
        val postcard = ARouter.getInstance().build("/address/manager/list/page")
        LogisticsCenter.completion(postcard)
        val intent = Intent(
            activityContext,
            postcard!!.destination
        )
        startActivityForResult(intent, REQUEST_ADDRESS_MANGER_CODE)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        presenter!!.fetchShopCardData()
    }

    override fun showCartList(dataList: List<ShopCartBean?>?) {
        // The list is cast to a mutable list of non-null beans without any check, and the adapter
        // receives it as it is.
        mAdapter?.setNewData(dataList as MutableList<ShopCartBean>?)
        bBinding.goodsSelectAll.isClickable = true
        // The new lines bring their own selection, so the total and select-all bar follow them.
        onReduce(null, 0)
        // The hosting activity gets the adapter's goods count, if it implements the listener; with
        // no adapter the count sent is 0.
        if (activityContext is BubbleNoticeListener) {
            (activityContext as BubbleNoticeListener).noticeMsg(mAdapter?.goodsCount ?: 0)
        }
    }

    override fun clearCartList() {
        mAdapter?.setNewData(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, the cart is fetched with the same argument as the
        // first load.
        if (!hidden) {
            presenter?.fetchShopCardData(true)
            setHasOptionsMenu(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        menu?.clear()
    }

    /**
     * Starts as true, so the first onResume does not fetch again after initWidgets. A trip to
     * submit an order or to shop settings sets it to false, the next onResume fetches and sets it
     * back to true, and later resumes skip the fetch.
     */
    private val atomicBoolean = AtomicBoolean(true)

    override fun onResume() {
        super.onResume()
        if (atomicBoolean.get()) {
            return
        }
        presenter?.fetchShopCardData(false)
        atomicBoolean.set(true)
    }

    override fun finishRefresh(isError: Boolean) {
        bBinding.refreshLayout.finishRefresh()
        // A null adapter counts as not empty, so the layout is hidden.
        var isEmpty: Boolean = mAdapter != null && mAdapter!!.itemCount == 0
        // An error with an empty list shows the network error; an empty list without an error
        // shows the no-data state; any items hide the empty layout.
        if (isError && isEmpty) {
            getEmptyLayout().setErrorType(EmptyLayout.NETWORK_ERROR)
        } else if (isEmpty) {
            //如果没有数据
            getEmptyLayout().setErrorType(EmptyLayout.NODATA)
        } else {
            getEmptyLayout().setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    override fun showClearResult(isDelete: Boolean) {
        presenter!!.fetchShopCardData()
        // False comes from clearing expired goods and true from a batch delete; only a delete
        // resets the selection bar straight away.
        if (!isDelete) {
            ToastUtils.makeShort(activityContext, "清除成功")
        } else {
            ToastUtils.makeShort(activityContext, "删除成功")
        }

        if (isDelete) {
            onReduce(null, 0)
        }

    }

    override fun updateDefaultAddress(bean: AddressBean?) {
        // A default address that arrives after the user has already picked one is ignored, and a
        // null bean leaves the panel unchanged.
        if (addressBean != null) {
            return
        }
        if (bean != null) {
            fillAddressViewData(bean)
        }
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activity)
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onRetryLoading() {
        super.onRetryLoading()
        presenter!!.fetchShopCardData(true)
    }

    override fun getInitPageView(): View {
        return bBinding.shopRootCl
    }

    override fun onAddShopNum(bean: SkuListBean?, count: Int) {
        // Only a non-empty selection updates the bar; the reset to the unselected state is done in
        // onReduce.
        val selectedCount = mAdapter?.selectedGoods?.size ?: 0
        if (selectedCount > 0) {
            bBinding.goodsSelectAll.isChecked = true
            bBinding.deleteGoodsTv.visibility = View.VISIBLE
            bBinding.submitOrderTv.setBackgroundResource(R.drawable.lib_setting_bg)
            bBinding.moneyTv.text = (getRealMoney(mAdapter?.goodsTotal))
            bBinding.goodsSelectAll.text = String.format("已选（%d）", mAdapter?.selectedGoods?.size)
        }
    }

    override fun onReduce(bean: SkuListBean?, count: Int) {
        // The total and the count are written first and then overwritten when nothing is selected.
        // For example, with 0 selected the text becomes 0.0 and the label becomes the select-all
        // label.
        bBinding.moneyTv.text = (getRealMoney(mAdapter?.goodsTotal))
        bBinding.goodsSelectAll.text = String.format("已选（%d）", mAdapter?.selectedGoods?.size)
        val selectedCount = mAdapter?.selectedGoods?.size ?: 0
        if (selectedCount <= 0) {
            bBinding.moneyTv.text = "0.0"
            bBinding.goodsSelectAll.isChecked = false
            bBinding.goodsSelectAll.text="全选"
            bBinding.deleteGoodsTv.visibility = View.GONE
            bBinding.submitOrderTv.setBackgroundResource(R.drawable.lib_gray_bg)
        }
    }


    override fun notifyData() {
        presenter!!.fetchShopCardData()
    }

    /**
     * 设置check事件
     */
    private fun setCheckListener() {
        bBinding.goodsSelectAll.setOnClickListener {
            val size = mAdapter?.goodsCount
            val selectedCount = mAdapter?.selectedGoods?.size ?: 0
            // An empty cart unchecks the box and makes it unclickable until showCartList makes it
            // clickable again.
            if (size == 0) {
                bBinding.goodsSelectAll.isChecked = false
                bBinding.goodsSelectAll.isClickable = false
                ToastUtils.makeShort(activityContext, "无可选商品额")
                return@setOnClickListener
            }
            bBinding.goodsSelectAll.isClickable = true

            // Selecting all is a toggle. With 3 goods and 3 selected, everything is deselected;
            // with 2 of 3 selected, or a null count, everything is selected.
            if (size != null &&
                selectedCount == size &&
                selectedCount > 0
            ) {
                mAdapter?.setSelectAll(false)
            } else {
                mAdapter?.setSelectAll(true)
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_shop_cart
    }

    override fun getTitleRes(): Int {
        return R.string.main_tab_name_order
    }

    override fun getErrorMsg(): String {
        return "购物车还是空的"
    }

    override fun getErrorDrawableRes(): Int {
        return R.drawable.ic_shop_cart_empty
    }

    override fun getEmptyBackgroundColor(): Int {
        return resources.getColor(R.color.color_f6f6f6)
    }

    /**
     * 选择地址之后，返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result with a non-empty address extra changes the panel; a cancelled
        // pick keeps the current address.
        if (resultCode == Activity.RESULT_OK) {
            val intent = data
            val address = intent?.getStringExtra("address")
            if (!TextUtils.isEmpty(address)) {
                fillAddressViewData(JsonUtils.fromJson(address, AddressBean::class.java))
            }
        }
    }

    /**
     * 向layout中填充地址数据
     *
     * @param bean
     */
    private fun fillAddressViewData(bean: AddressBean?) {
        // Storing the bean first means a later default address cannot replace the user's choice.
        addressBean = bean
        // The add-address prompt is swapped for the filled panel, and both stay clickable to pick
        // again.
        bBinding.addAddressTv.setVisibility(View.GONE)
        bBinding.addressLl.setVisibility(View.VISIBLE)

        bBinding.namePhoneTv.setText(String.format("%s\t\t%s", bean?.recipient_name, bean?.recipent_phone_str))
        bBinding.detailAddressTv.setText(
            String.format(
                "%s%s%s%s%s",
                bean?.prov,
                bean?.city,
                bean?.area,
                bean?.street,
                bean?.addr
            )
        )
    }

    override fun onDestroy() {
        // Removed before super, pairing with the registration in initWidgets.
        ShopCardSubject.getObservable().removeObserver(this)
        super.onDestroy()
    }

    companion object {
        /**
         * 获取收货地址列表请求编码
         */
        const val REQUEST_ADDRESS_MANGER_CODE = 19
    }
}
