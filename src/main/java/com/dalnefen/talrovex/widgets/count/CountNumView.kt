/*
 * Shows one cart line's amount between a minus and a plus control and routes taps through
 * CountNumPresenter, which answers through the ICountView methods. A tap only sends the wanted
 * amount. The shown number, the line's num and the totals change in operateGoodsNum, once the
 * answer arrives. showLoading and hideLoading toggle the controls around that exchange, and
 * setCountData must be called first so that taps carry the line's sku_id.
 */
package com.dalnefen.talrovex.widgets.count

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.models.SkuListBean
import com.dalnefen.talrovex.utils.order.ShopCardSubject
import com.selmerix.core.ActivityHandler

/**
 * The -/+ amount of one cart line. Each tap asks the server for the new amount (CountNumPresenter);
 * the amount the server answers is shown, kept in the line, and, for a selected line, passed to
 * ShopCardSubject so the totals follow.
 */
class CountNumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ICountContact.ICountView {

    private val presenter = CountNumPresenter()
    private val reduceTv: View
    private val addTv: View
    private val numTv: TextView
    /**
     * Null until setCountData; taps made before that send a null sku_id.
     */
    private var bean: SkuListBean? = null

    /**
     * The amount last shown; each tap asks for one more or one less than this.
     */
    var currentNum: Int = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.c2_count_num_layout, this)
        reduceTv = findViewById(R.id.count_reduce_tv)
        addTv = findViewById(R.id.count_add_tv)
        numTv = findViewById(R.id.count_num_tv)
        presenter.attachView(this)
        // An amount never goes below 1: a line leaves the cart by deleting it.
        reduceTv.setOnClickListener {
            if (currentNum > 1) presenter.handleGoodsNum(bean?.sku_id, currentNum - 1, false)
        }
        // No upper bound is checked here.
        addTv.setOnClickListener { presenter.handleGoodsNum(bean?.sku_id, currentNum + 1, true) }
    }

    fun setCountData(num: Int?, bean: SkuListBean?) {
        this.bean = bean
        // A null amount shows as 0, and then minus does nothing, since 0 is not above 1.
        currentNum = num ?: 0
        numTv.text = currentNum.toString()
    }

    override fun operateGoodsNum(num: Int, isAdd: Boolean) {
        // Writing num back into the bean means later reads of the line see the answered amount,
        // not the one that was asked for.
        bean?.num = num
        setCountData(num, bean)
        // An unselected line changes only its own number and leaves ShopCardSubject untouched.
        if (bean?.isSelected == true) {
            if (isAdd) {
                ShopCardSubject.getObservable().onAddShopNum(bean, num)
            } else {
                ShopCardSubject.getObservable().onReduce(bean, num)
            }
        }
    }

    /**
     * The view's context must implement ActivityHandler, or this cast throws.
     */
    override fun getActivityHandler(): ActivityHandler = context as ActivityHandler

    /**
     * The same holds for FragmentActivity. An activity built on BaseActivity satisfies both casts.
     */
    override fun getFinalActivity(): FragmentActivity = context as FragmentActivity

    /** While an amount is being changed the buttons take no taps. */
    override fun showLoading() {
        reduceTv.isEnabled = false
        addTv.isEnabled = false
    }

    override fun hideLoading() {
        reduceTv.isEnabled = true
        addTv.isEnabled = true
    }
}
