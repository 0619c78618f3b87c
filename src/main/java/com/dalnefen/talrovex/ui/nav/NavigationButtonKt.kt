/*
 * A vertical, centered tab view that inflates its icon-and-title layout when constructed. After
 * init sets its resources and a fragment class, it keeps the fragment created for it, so
 * NavFragmentKt can hide and show that same instance.
 */
package com.dalnefen.talrovex.ui.nav

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalnefen.talrovex.databinding.LayoutNavItemBinding

class NavigationButtonKt : LinearLayout {

    private lateinit var binding: LayoutNavItemBinding
    private var mClx: Class<*>? = null
    // not mTag: android-all's View has a field of that name
    private var mClxTag: String? = null
    private var mFragment: Fragment? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        binding = LayoutNavItemBinding.inflate(LayoutInflater.from(context), this, true)
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Called after construction, because binding only exists once the no-argument init has run.
     */
    fun init(@DrawableRes resId: Int, @StringRes strId: Int, clx: Class<*>) {
        binding.icon.setImageResource(resId)
        binding.title.setText(strId)
        mClx = clx
        mClxTag = mClx?.name
    }

    fun getClx(): Class<*>? = mClx

    fun getFragment(): Fragment? = mFragment

    /**
     * Returns the fragment class name, which is null until init(resId, strId, clx) runs.
     * NavFragmentKt adds the tab's fragment under this tag.
     */
    override fun getTag(): String? = mClxTag

    fun setFragment(fragment: Fragment) {
        mFragment = fragment
    }
}
