/*
 * Lists image path strings in which the entry equal to pathLocal acts as the add tile: that entry
 * shows a fixed drawable and hides its delete icon. Every other entry loads from a local file and
 * shows a delete icon whose taps go to the adapter's child click listener.
 */
package com.talrovex.ordermodule.adapter

import android.view.View
import android.widget.ImageView
import com.talrovex.ordermodule.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solnevik.imageloader.ImageLoader
import java.io.File

class ImageAdapter(dataList: MutableList<String>? = null) :
    BaseQuickAdapter<String, ImageAdapter.ImgVH>(
        R.layout.order_img_list_item_layout, dataList
    ) {
    var pathLocal: String? = null

    override fun convert(helper: ImgVH?, item: String?) {
        bindItem(helper, item)
    }

    protected fun bindItem(
        vh: ImgVH?, s: String?
    ) {
        vh?.let {
            with(ImageLoader.getInstance().with(mContext)) {
                (if (s == pathLocal) drawable(R.drawable.order_ic_publish) else load(File(s!!))).into(
                    it.getView(R.id.img_iv)
                )
            }
        }
        vh?.getView<ImageView>(R.id.delete_iv)?.let {
            it.visibility = if (s == pathLocal) View.GONE else View.VISIBLE
        }
        vh?.addOnClickListener(R.id.delete_iv)
    }

    inner class ImgVH(view: View) : BaseViewHolder(view)
}
