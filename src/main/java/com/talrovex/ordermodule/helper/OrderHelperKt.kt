/*
 * Top-level helpers for the order screens: they copy text with a toast, filter and regroup order
 * items for display, build three dialogs (confirm, contact, reason picker), turn an int into
 * Chinese numerals, and open another app by platform code. splitOrderData groups items by express
 * number, then by live_id, and wraps each group in an OrderGoodsItemBean through splitFinalData.
 * It shares the top-level isShowExpress and count with that function, so the fields are reset on
 * every call and two splits must not run at the same time. Each dialog inflates its layout, shows
 * it with CommonDialogFragment, and then wires its views.
 */
package com.talrovex.ordermodule.helper

import android.content.Context
import android.content.DialogInterface
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.talrovex.commonlib.interf.Callback
import com.talrovex.commonlib.utils.AppPreferences
import com.talrovex.commonlib.utils.getGoodPlatform
import com.talrovex.commonlib.utils.qrcodeImg
import com.talrovex.ordermodule.R
import com.talrovex.ordermodule.adapter.ReasonItemAdapter
import com.talrovex.ordermodule.model.GoodsItemBean
import com.talrovex.ordermodule.model.OrderGoodsItemBean
import com.talrovex.ordermodule.model.ReasonsBean
import com.selmerix.dialog.CommonDialogFragment
import com.selmerix.util.ClipboardUtils
import com.selmerix.util.DeviceUtils
import com.selmerix.util.ToastUtils

/**
 * Set to true by splitOrderData for each express group, then cleared by splitFinalData after the
 * group's first bean, so only that first bean is flagged to show express info.
 */
var isShowExpress = false
/**
 * Running number given to express groups that have non-empty express info; it restarts at 0 on
 * each splitOrderData call.
 */
var count = 0

fun showClipCopyToast(context: Context, copyMsg: String?) {
    ClipboardUtils.copyText(context, copyMsg)
    ToastUtils.makeShort(context, "复制成功")
}

fun showClipCopyToast(context: Context, copyMsg: String?, toastMsg: String?) {
    ClipboardUtils.copyText(context, copyMsg)
    ToastUtils.makeShort(context, toastMsg)
}

/**
 * Keeps only items whose status is the string "3", in their original order; a null or empty input
 * gives an empty list.
 */
fun getWaitingSendListData(originalData: List<GoodsItemBean>?): MutableList<GoodsItemBean> {
    val itemList = mutableListOf<GoodsItemBean>()
    originalData?.run {
        forEach {
            if ("3" == it.status) {
                itemList.add(it)
            }
        }
    }
    return itemList
}

/**
 * Example: items A(express X, live 1), B(X, live 2) and C(Y, live 1) make three beans. The first
 * bean of each express group gets isShowExpress, and the first bean of X or Y gets expressCount 1
 * and the other's 2. The order depends on HashMap iteration, so it is not guaranteed to follow the
 * input.
 */
fun splitOrderData(originalData: List<GoodsItemBean>?): List<OrderGoodsItemBean> {
    isShowExpress = false
    count = 0
    val allList = mutableListOf<OrderGoodsItemBean>()
    originalData?.run {
        if (isNotEmpty()) {
            //根据物流号区分，进行拆单
            val map = splitListDataByExpressNo(this)
            // A null express_no is a valid HashMap key, so all items without an express number
            // land in one group.
            map.values.forEach { list ->
                isShowExpress = true
                //每个物流签区分品牌
                val map1 = splitListDataByBrand(list)
                // Each sub-group holds items with the same live_id within one express group.
                map1.values.forEach {
                    //拼装数据
                    allList.add(splitFinalData(it))
                }
            }
        }
    }
    return allList
}

/**
 * Brand, logo and express info are overwritten on each pass, so the bean keeps the values of the
 * group's last item.
 */
private fun splitFinalData(list: List<GoodsItemBean>): OrderGoodsItemBean {
    val itemBean = OrderGoodsItemBean()
    val items = mutableListOf<GoodsItemBean>()
    list.forEach {
        itemBean.bran_name = it.brand_name
        itemBean.brand_logo = it.brand_logo
        // A null company or number adds nothing, so expressInfo is empty only when both are null
        // or empty for the last item.
        itemBean.expressInfo = (it.express_company ?: "") + (it.express_no ?: "")
        items.add(it)
    }
    if (isShowExpress) {
        if (!TextUtils.isEmpty(itemBean.expressInfo)) {
            // A bean whose expressInfo is empty gets the show flag but no number and does not
            // advance count.
            ++count
            itemBean.expressCount = count
        }
        itemBean.isShowExpress = true
        isShowExpress = false
    }
    itemBean.order_items = items
    return itemBean
}

/**
 * 每个物流签区分品牌
 */
private fun splitListDataByBrand(list: List<GoodsItemBean>): Map<Int?, MutableList<GoodsItemBean>> {
    // Groups by live_id, not by brand name, and keeps items in input order inside each list.
    val map = HashMap<Int?, MutableList<GoodsItemBean>>()
    for (b in list) {
        //直播id为key
        val key = b.live_id
        //创建一个空的List，来存储相同品牌的item
        var value: MutableList<GoodsItemBean>? = map[key]
        if (value == null) {
            value = ArrayList()
            value.add(b)
            map[key] = value
        } else {
            //将相同品牌的item 并入集合
            value.add(b)
        }
    }
    return map
}

/**
 * 根据物流号拆单
 */
private fun splitListDataByExpressNo(list: List<GoodsItemBean>): Map<String?, MutableList<GoodsItemBean>> {
    // Same grouping pattern as splitListDataByBrand, keyed by express_no.
    val map = HashMap<String?, MutableList<GoodsItemBean>>()
    for (b in list) {
        //物流信息为key
        val key = b.express_no
        //创建一个空的List，来存储对应物流信息的item
        var value: MutableList<GoodsItemBean>? = map[key]
        if (value == null) {
            value = ArrayList()
            value.add(b)
            map[key] = value
        } else {
            //将相同物流信息的item 并入集合
            value.add(b)
        }
    }
    return map
}

/**
 * Default key passed to AppPreferences when the confirm dialog saves its checkbox state.
 */
const val BUYER_TAG = 4

/**
 * 确定dialog
 */
fun showConfirDialog(context: Context, fragmentManager: FragmentManager, state: Int = BUYER_TAG, isShowCheckBox: Boolean = true, title: String, msg: CharSequence, callback: Callback<Boolean>?) {
    val dialog = CommonDialogFragment.CommonDialogBuilder()
            .setCancelOnTouchOutside(true)
            .setGravity(Gravity.CENTER)
            .build()
    val view = LayoutInflater.from(context).inflate(R.layout.order_confirm_dialog, null)
    // The checkbox state is saved on any dismissal (confirm, cancel or a touch outside), but only
    // when the checkbox is shown.
    dialog.setDismissListener(DialogInterface.OnDismissListener {
        if (isShowCheckBox) {
            AppPreferences.getInstance().setShviesShown(state, view.findViewById<CheckBox>(R.id.select_all).isChecked)
        }
    })
    // The view is shown first and filled in afterwards; every lookup uses the inflated view
    // directly, so the order does not matter to findViewById.
    dialog.showWithView(fragmentManager, view)
    view.findViewById<TextView>(R.id.shelves_num_tv).text = msg
    view.findViewById<TextView>(R.id.title_tv).text = title
    with(view.findViewById<CheckBox>(R.id.select_all)) {
        visibility = if (isShowCheckBox) View.VISIBLE else View.GONE
    }
    view.findViewById<TextView>(R.id.confirm_tv)
            .setOnClickListener {
                // Confirm is the only path that calls the callback, always with true; cancel and a
                // touch outside just dismiss.
                callback?.onCall(true)
                dialog.dismiss()
            }
    view.findViewById<TextView>(R.id.cancel_tv)
            .setOnClickListener { dialog.dismiss() }
}

/**
 * 微信客服dialog
 */
fun showWeChatDialog(context: Context, fragmentManager: FragmentManager, orderNo: String?, copyMsg: String?, callback: Callback<Boolean>? = null) {
    val dialog = CommonDialogFragment.CommonDialogBuilder()
            .setCancelOnTouchOutside(true)
            .setGravity(Gravity.CENTER)
            .build()
    val view = LayoutInflater.from(context).inflate(R.layout.order_contact_confirm_dialog, null)
    dialog.showWithView(fragmentManager, view)
    view.findViewById<TextView>(R.id.order_no_tv).text = String.format("订单编号：%s", orderNo)
    view.findViewById<TextView>(R.id.wechat_no_tv).text = String.format("代买微信：%s", qrcodeImg)
    view.findViewById<TextView>(R.id.copy_order_no_tv)
            .setOnClickListener {
                showClipCopyToast(context, copyMsg, "订单信息已复制，快去联系小铺代买吧!")
            }
    view.findViewById<TextView>(R.id.wechat_no_tv).setOnClickListener {
        showClipCopyToast(context, qrcodeImg, "代买微信已复制")
    }
    view.findViewById<TextView>(R.id.confirm_tv)
            .setOnClickListener {
                callback?.onCall(true)
                dialog.dismiss()
            }
}

/**
 * 选择原因dialog
 */
fun showReasonDialogFragment(context: Context, fragmentManager: FragmentManager, title: String, dataList: List<ReasonsBean>?, callback: Callback<ReasonsBean?>?) {
    val dialog = CommonDialogFragment.CommonDialogBuilder()
            .setCancelOnTouchOutside(true)
            .setGravity(Gravity.CENTER)
            .build()
    //默认第一个被选中
    var selectReason: ReasonsBean? = null
    with(LayoutInflater.from(context).inflate(R.layout.order_common_reason_dialog, null)) {
        dialog.showWithView(fragmentManager, this)
        findViewById<TextView>(R.id.title_tv).text = title
        findViewById<RecyclerView>(R.id.reason_rlv).run {
            layoutManager = LinearLayoutManager(context)
            val reason = ReasonItemAdapter(dataList)
            adapter = reason
            // Preselects the adapter's item at position 0, so confirm works without a tap when the
            // list has data.
            selectReason = reason.getItem(0)
            // A row tap and a tap on the row's checkbox child both move the selection; other child
            // views are ignored.
            reason.setOnItemClickListener { adapter, view, position ->
                val bean = reason.getItem(position) as ReasonsBean?
                bean?.run {
                    reason.setSelectedPosition(position)
                    selectReason = bean
                }
            }
            reason.setOnItemChildClickListener { adapter, view, position ->
                val bean = reason.getItem(position) as ReasonsBean?
                bean?.run {
                    if (view != null && view.id == R.id.checkbox) {
                        reason.setSelectedPosition(position)
                        selectReason = bean
                    }
                }
            }
        }
        findViewById<TextView>(R.id.cancel_tv)
                .setOnClickListener { dialog.dismiss() }
        findViewById<TextView>(R.id.confirm_tv)
                .setOnClickListener {
                    // With no selection, the title is shown as a toast and the dialog stays open;
                    // otherwise the chosen bean goes to the callback and the dialog closes.
                    selectReason.run {
                        if (this == null) {
                            ToastUtils.makeShort(context, title)
                            return@setOnClickListener
                        }
                    }
                    callback?.onCall(selectReason)
                    dialog.dismiss()
                }
    }
}

/**
 * 将int型转换为中文数字
 */
fun convertIntToChinese(num: Int): String {
    // Digit characters map to indexes 0–9 here.
    val ss = Array(10) { "" }
    ss[0] = "零"
    ss[1] = "一"
    ss[2] = "二"
    ss[3] = "三"
    ss[4] = "四"
    ss[5] = "五"
    ss[6] = "六"
    ss[7] = "七"
    ss[8] = "八"
    ss[9] = "九"
    // Unit chosen by a digit's distance from the right end: index 1 is tens, 2 hundreds, and so
    // on.
    val ss1 = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿")
    var chinese = ""
    val s = num.toString()
    val cs = s.toCharArray()
    // Example: 305 reads 三 then 百 (three digits, i=0). The zero is followed by a nonzero digit, so
    // 零 is added. Then 五 has an empty unit, which gives 三百零五.
    for (i in cs.indices) {
        val temp = cs[i] - '0'
        // A zero digit adds 零 only before a nonzero digit, with no unit, and there is no 万 or 亿
        // grouping. Example: 105 gives 一百零五, and 20 gives 二十.
        chinese = if (temp == 0) {
            if (cs.size == 1 || (i + 1 < cs.size && cs[i + 1] != '0')) chinese + ss[temp] else chinese
        } else {
            chinese + ss[temp] + ss1[cs.size - i - 1]
        }
    }
    return chinese
}

fun jumpByPlatform(context: Context, platform: Int?, warehouseNo: String?) {
    // Platform codes 1 to 3 map to fixed package names; any other value, null included, uses the
    // fallback package.
    val pkg = when (platform) {
        1 -> "com.aikucun.akapp"
        2 -> "com.guoxiaomei.jyf"
        3 -> "cn.com.haoyiku"
        else -> "com.beibeigroup.xretail"
    }
    // The second element of getGoodPlatform's result is used as the display name in the
    // not-installed toast.
    val webName = getGoodPlatform(platform).second
    // The warehouse number is copied and confirmed before the install check, so it stays on the
    // clipboard even if the app cannot be opened.
    ClipboardUtils.copyText(context, warehouseNo)
    ToastUtils.makeShort(context, "商品款号复制成功，快去下单吧")
    if (!DeviceUtils.isAppInstalled(context, pkg)) {
        ToastUtils.makeShort(context, "你未安装${webName}")
        return
    }
    // getLaunchIntentForPackage can return null, and any exception from startActivity is caught
    // and turned into a failure toast.
    try {
        context.startActivity(context.packageManager.getLaunchIntentForPackage(pkg))
    } catch (e: Exception) {
        ToastUtils.makeShort(context, "唤起失败")
    }
}
