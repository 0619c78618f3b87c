/*
 * Shows a two-step shipping dialog for one order and submits the shipment. The companion sets the
 * order number, goods list and callback, then shows the fragment in a dialog. initWidgets wires
 * the goods list and buttons, and setViewData builds the carrier popup. Confirming the goods swaps
 * the list for a form where a tracking number is entered. A carrier lookup by that number fills
 * expressCompanyCode, either directly or through the popup. Submitting requires the number, the
 * code and the carrier name, posts them to shipOrder, and reports success through the callback.
 */
package com.talrovex.ordermodule.ui.fragment

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.DividerDecoration
import com.talrovex.commonlib.utils.inRangeOfView
import com.talrovex.commonlib.utils.toRequestBody
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.api.AfterSaleApi
import com.talrovex.ordermodule.api.OrderService
import com.talrovex.ordermodule.adapter.LogiscsItemAdapter
import com.talrovex.ordermodule.adapter.detail.LogisticsAdapter
import com.talrovex.ordermodule.binding.OrderLogisticsFragmentBinding
import com.talrovex.ordermodule.model.GoodsItemBean
import com.talrovex.ordermodule.model.LogisticsBean
import com.talrovex.ordermodule.popup.AnchorPopupWindow
import com.selmerix.core.arch.BaseBindingFragment
import com.selmerix.dialog.CommonDialogFragment
import com.selmerix.http.OkHttpWrapper
import com.selmerix.http.RetrofitManager
import com.selmerix.http.arch.ApiObserver
import com.selmerix.http.bean.BaseResponse
import com.selmerix.util.LoadingDialog
import com.selmerix.util.ToastUtils
import org.json.JSONArray
import org.json.JSONObject

class LogisticsFragment : BaseBindingFragment<OrderLogisticsFragmentBinding>() {
    /**
     * Order identifier set by the companion and sent as the first argument of shipOrder; it is
     * separate from the tracking number typed into logisticsNoEdt.
     */
    private var orderNo: String? = null

    override fun requestLayoutId(): Int {
        return R.layout.order_logistics_fragment_layout
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * Carrier code required by the submit button; set either by fetchExpressCompany when exactly
     * one carrier matches, or by a click in the popup.
     */
    private var expressCompanyCode: String? = null
    /**
     * The companion replaces this with the caller's list, which may be null; it is handed to
     * LogisticsAdapter in initWidgets.
     */
    private var mListData: MutableList<GoodsItemBean>? = mutableListOf()
    private var mAdapter: LogisticsAdapter? = null
    private var itemAdapter: LogiscsItemAdapter? = null
    private var popupWindowUtil: AnchorPopupWindow? = null
    /**
     * Receives true only after a successful shipOrder call, once the dialog has been dismissed.
     */
    private var callback: Callback<Boolean>? = null

    companion object {
        @JvmStatic
        fun showLogisticsDialogFragment(fragmentManager: FragmentManager, orderNo: String?, dataList: MutableList<GoodsItemBean>?, callback: Callback<Boolean>? = null) {
            val dialog = CommonDialogFragment.CommonDialogBuilder().setCancelOnTouchOutside(true).setFullScreen(true).setGravity(Gravity.CENTER).build()
            val logisticsFragment = LogisticsFragment()
            // These fields are assigned before showWithFragment, so they are already set when the
            // view callbacks run.
            logisticsFragment.callback = callback
            logisticsFragment.mListData = dataList
            logisticsFragment.orderNo = orderNo
            dialog.showWithFragment(fragmentManager, logisticsFragment)
        }
    }

    override fun initWidgets(rootView: View?) {
        super.initWidgets(rootView)
        loadingDialog = LoadingDialog.create(activity)
        mBinding.goodsRlv.layoutManager = LinearLayoutManager(activityContext)
        mAdapter = LogisticsAdapter(mListData)
        mBinding.goodsRlv.adapter = mAdapter

        mBinding.confirmTv.setOnClickListener {
            // Only a non-null empty list blocks the step; a null list makes the comparison false
            // and lets the user continue.
            if (mAdapter?.list?.isEmpty() == true) {
                ToastUtils.makeShort(activityContext, "请选择要发货的商品")
                return@setOnClickListener
            }
            changeViewState()
        }

        mBinding.secondTextView.setOnClickListener {
            // This local value is the tracking number and shadows the orderNo field, which still
            // identifies the order inside orderShip.
            val orderNo = mBinding.logisticsNoEdt.text.toString().trim()
            val shipperName = mBinding.logisticsChooseTv.text.toString()

            // The carrier name comes from logisticsChooseTv, so it is filled only after a carrier
            // was resolved or picked.
            if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(expressCompanyCode) || TextUtils.isEmpty(shipperName)) {
                ToastUtils.makeShort(activityContext, "物流信息不完整，无法完成发货")
                return@setOnClickListener
            }
            orderShip(orderNo, expressCompanyCode)
        }

        mBinding.logisticsChooseTv.setOnClickListener {
            val orderNo = mBinding.logisticsNoEdt.text.toString().trim()

            // The carrier lookup needs only the tracking number, so an empty field stops it before
            // any request.
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtils.makeShort(activityContext, "物流信息不完整，无法完成发货")
                return@setOnClickListener
            }
            fetchExpressCompany(orderNo)
        }

        mBinding.firstTextView.setOnClickListener {
            CommonDialogFragment.dismissFragment(this@LogisticsFragment)
        }

        // Touching outside the card closes the dialog
        mBinding.root.setOnTouchListener { _, event ->
            if (!inRangeOfView(mBinding.cardViewLayout, event)) {
                CommonDialogFragment.dismissFragment(this@LogisticsFragment)
            }
            // Returning false leaves the touch unconsumed, so it still reaches the views.
            false
        }
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        super.setViewData(savedInstanceState)
        // Restored from saved state, this fragment has lost its order, goods and callback, so its
        // dialog closes; the order's page offers delivery again.
        if (savedInstanceState != null) {
            CommonDialogFragment.dismissFragment(this)
            return
        }
        // The popup inflates order_logistics_rlv, whose RecyclerView with id rlv lists the
        // candidate carriers.
        popupWindowUtil = AnchorPopupWindow(this, R.layout.order_logistics_rlv)
        itemAdapter = LogiscsItemAdapter()
        val recyclerView = popupWindowUtil?.contentView?.findViewById<RecyclerView>(R.id.rlv)
        recyclerView?.layoutManager = LinearLayoutManager(activityContext)
        recyclerView?.addItemDecoration(DividerDecoration(activityContext, 1f))
        recyclerView?.adapter = itemAdapter
        // Picking a carrier stores its code, closes the popup and shows the carrier's name, which
        // satisfies both checks on the submit button.
        itemAdapter?.setOnItemClickListener { _, _, position ->
            val data = itemAdapter?.getItem(position) as LogisticsBean.ShippersBean?
            if (data != null) {
                expressCompanyCode = data.shipper_code
                popupWindowUtil?.dismissPopup()
                mBinding.logisticsChooseTv.text = data.shipper_name
            }
        }
    }

    private fun changeViewState() {
        // Second step: the goods list and confirm button are hidden and the tracking-number inputs
        // and their buttons are shown.
        mBinding.titleTv.text = "输入发货单号"
        mBinding.goodsRlv.visibility = View.GONE
        mBinding.confirmTv.visibility = View.GONE
        mBinding.deliveryLl.visibility = View.VISIBLE
        mBinding.deliveryButtonCl.visibility = View.VISIBLE
    }

    override fun showLoading() {
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    private fun fetchExpressCompany(expressNo: String?) {
        showLoading()
        RetrofitManager.getService(AfterSaleApi::class.java).expressShipper(expressNo).subscribe(object : ApiObserver<BaseResponse<LogisticsBean>>(lifecycle) {
            override fun onSuccess(response: BaseResponse<LogisticsBean>) {
                // A single matching carrier is taken directly, otherwise the user picks one from the popup
                if ((response.data.shippers?.size ?: 0) == 1) {
                    expressCompanyCode = response.data.shippers[0]?.shipper_code
                    mBinding.logisticsChooseTv.text = response.data.shippers[0]?.shipper_name
                } else {
                    // Reached with zero, several or null shippers; for example, three matches fill
                    // the popup with three rows, while an empty result opens it with no rows.
                    itemAdapter?.setNewData(response.data?.shippers)
                    val collectView = mBinding.logisticsChooseTv
                    // The popup is as wide as the carrier field, so the dropdown lines up under
                    // it.
                    popupWindowUtil?.popupWindow?.width = collectView.width
                    popupWindowUtil?.showAsDropDown(collectView)
                }
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                // A failure shows the error and hides the loading dialog here; onComplete also
                // hides it.
                OkHttpWrapper.toastError(activityContext, e)
                hideLoading()
            }

            override fun onComplete() {
                super.onComplete()
                hideLoading()
            }
        })
    }

    private fun orderShip(expressNo: String?, express_company_code: String?) {
        showLoading()
        // The JSON body carries the tracking number, the carrier code and the adapter's list as
        // order_item_no_list, and orderNo is passed alongside it.
        RetrofitManager.getService(OrderService::class.java).shipOrder(orderNo, JSONObject().put("express_no", expressNo).put("express_company_code", express_company_code).put("order_item_no_list", JSONArray(mAdapter?.list)).toRequestBody()).subscribe(object : ApiObserver<BaseResponse<Any>>(lifecycle) {
            override fun onSuccess(response: BaseResponse<Any>) {
                ToastUtils.makeShort(activityContext, response.message)
                // The dialog is dismissed before the callback is told that shipping succeeded.
                CommonDialogFragment.dismissFragment(this@LogisticsFragment)
                callback?.onCall(true)
            }

            override fun onFail(e: Throwable?) {
                super.onFail(e)
                OkHttpWrapper.toastError(activityContext, e)
                hideLoading()
            }

            override fun onComplete() {
                super.onComplete()
                hideLoading()
            }
        })
    }
}
