/*
 * Fills a list of posts, one row per FindsBean, with a title, the creation time, the text, the
 * avatar, and either a video player or an image grid. The base adapter calls convert for each
 * position, and convert hands the item to FindsViewHolder. The holder binds the row layout once,
 * when it is constructed, and then resets every view on each bind, because rows are recycled.
 * Tapping an image in the grid opens a preview screen at that index, so the adapter's context must
 * be an Activity.
 */
package com.dalnefen.talrovex.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.talrovex.commonlib.bean.PhotoInfo
import com.talrovex.commonlib.utils.ImagePreviewHelper
import com.talrovex.commonlib.widgets.MultiImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnefen.talrovex.R
import com.dalnefen.talrovex.databinding.ListItemFindsLayoutBinding
import com.dalnefen.talrovex.models.FindsBean
import com.solnevik.imageloader.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ### Finds列表的适配器
 */
class FindsItemAdapter(dataList: List<FindsBean>? = null) :
    BaseQuickAdapter<FindsBean, FindsItemAdapter.FindsViewHolder>(
        R.layout.list_item_finds_layout, dataList
    ) {

    /**
     * When the holder is null, nothing is bound and the row keeps its old content.
     */
    override fun convert(helper: FindsViewHolder?, item: FindsBean?) {
        helper?.setViewData(item)
    }

    inner class FindsViewHolder(view: View) : BaseViewHolder(view) {

        private val binding :ListItemFindsLayoutBinding?= ListItemFindsLayoutBinding.bind(view)

        /**
         * #### 填充数据
         */
        fun setViewData(bean: FindsBean?) {
            if (binding == null) {
                return
            }
            binding.itemNameTv.text = bean?.title
            binding.itemTimeTv.text = getCurrentTime(bean)
            binding.txtContent.text = bean?.content

            val options = ImageLoader.getInstance()
                .with(mContext)
                .load(bean?.avatar)
                .drawable(R.drawable.ic_default_head)
                .placeholderRes(R.drawable.ic_default_head)
            options.into(binding.findsHeadIv)

            // Both media views are hidden first, and then only one is shown again. Without this, a
            // recycled row that last showed a video would keep it for an item that only has
            // images.
            binding.multiView.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
            // TextUtils.isEmpty treats null and "" the same way, so a null bean or a missing URL
            // falls through to the image grid.
            if (TextUtils.isEmpty(bean?.video_url)) {
                initPicimgLayout(bean)
            } else {
                initViewPlayer(bean)
            }
        }

        private fun getCurrentTime(bean: FindsBean?): String? {
            if (bean == null) {
                return null
            }
            // create_time is multiplied by 1000L to turn seconds into milliseconds as a Long, so
            // 1700000000 becomes 1700000000000. The date is formatted in the device's default time
            // zone.
            return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(bean.create_time * 1000L))
        }

        private fun initViewPlayer(bean: FindsBean?) {
            if (binding == null) {
                return
            }
            binding.multiView.visibility = View.GONE
            binding.videoPlayer.visibility = View.VISIBLE
            binding.videoPlayer.setUp(
                bean?.video_url,
                0
            )
            val options = ImageLoader.getInstance()
                .with(mContext)
                .load(bean?.video_cover)
                .drawable(R.drawable.ic_finds_video_default)
                .placeholderRes(R.drawable.ic_finds_video_default)
                .centerCrop()
            options.into(binding.videoPlayer.thumbImageView)
            // The row's current adapter position is stored on the player each time it is bound.
            binding.videoPlayer.positionInList = adapterPosition
        }

        private fun initPicimgLayout(bean: FindsBean?) {
            binding?.multiView?.visibility = View.VISIBLE
            // A null bean or null img_urls gives an empty list, so the grid is still made visible
            // and receives no photos.
            val imgs = bean?.img_urls ?: emptyList<String>()
            imgs?.run {
                // setList is posted to the view's message queue, so it runs after the current bind
                // pass finishes.
                binding?.multiView?.post {
                    binding.multiView.setList(buildPhotoInfos(imgs))
                }
            }
            binding?.multiView?.setOnItemClickListener(object : MultiImageView.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // The preview gets the raw bean?.img_urls, not the fallback list. The cast
                    // fails if mContext is not an Activity.
                    ImagePreviewHelper.showPreviewActivity(mContext as Activity, bean?.img_urls, position)
                }
            })
        }

        private fun buildPhotoInfos(list: List<String>): ArrayList<PhotoInfo> {
            val infos = arrayListOf<PhotoInfo>()
            list.forEach {
                // Every URL gets the same fixed builder arguments, 100 and 100.
                val photoInfo = PhotoInfo.Builder(it, 100, 100).build()
                infos.add(photoInfo)
            }
            return infos
        }

    }

}
