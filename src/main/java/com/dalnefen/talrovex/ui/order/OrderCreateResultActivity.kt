/*
 * Shows the result screen after an order is created, filling its text from three values that
 * ARouter injects from the route's extras. Buyers see the order number and an optional WeChat ID,
 * and both can be copied to the clipboard. The detail button opens the home tab activity with the
 * order number and then closes this screen.
 */
package com.dalnefen.talrovex.ui.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.commonlib.vip.VipContext
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.ActivityOrderResultBinding
import com.selmerix.core.arch.BaseBindingActivity
import com.selmerix.util.ClipboardUtils
import com.selmerix.util.ToastUtils
import kotlinx.android.synthetic.main.activity_order_result.*

@Route(path = "/home/order/result/path")
class OrderCreateResultActivity : BaseBindingActivity<ActivityOrderResultBinding>() {

    // Injected by ARouter; chooses which description and fields are filled.
    @Autowired
    @JvmField
    var isBuyer = false

    @Autowired
    @JvmField
    var weChatNo: String? = null

    @Autowired
    @JvmField
    var orderNo: String? = null

    override fun initWidgets(contentView: View?) {
        super.initWidgets(contentView)
        // Must run before the fields are read below, or they keep their defaults of false and
        // null.
        ARouter.getInstance().inject(this)
        if (isBuyer) {
            desc_tv.text = "请尽快联系买手下单，请将订单信息报给您的专属买手，并付款下单"
            // A null orderNo is formatted as the text "null".
            order_no_tv.text = String.format("订单编号：%s", orderNo)
            buyer_weixin_no_tv.text = String.format("买手微信：%s", weChatNo)
            // Hides the WeChat line when the value is null or empty, so its copy click cannot be
            // reached.
            buyer_weixin_no_tv.visibility = if (TextUtils.isEmpty(weChatNo)) View.GONE else View.VISIBLE
        } else {
            desc_tv.text = "您可以在订单详情中进行快速下单啦！"
        }
        // The safe call means a view missing from the layout just gets no listener.
        findViewById<View>(R.id.check_detail_tv)?.setOnClickListener {
            VipContext.getInstance().openHomeTabActivity(activityContext, orderNo)
            finish()
        }
        findViewById<View>(R.id.copy_tv)?.setOnClickListener {
            ClipboardUtils.copyText(activityContext, orderNo)
            ToastUtils.makeShort(activityContext, "已复制到粘贴板")
        }
        findViewById<View>(R.id.buyer_weixin_no_tv)?.setOnClickListener {
            ClipboardUtils.copyText(activityContext, weChatNo)
            ToastUtils.makeShort(activityContext, "已复制到粘贴板")
        }
    }

    override fun requestLayoutId(): Int {
        return R.layout.activity_order_result
    }

    // Accepts any bundle, so the screen opens even without extras.
    override fun checkData(bundle: Bundle?): Boolean {
        return true
    }

}
