/*
 * Flies a plus icon from targetView to shoppingView along a quadratic curve, then raises a
 * counter. addCart places the icon in rootView and maps the window locations of all three views
 * into rootView coordinates. It then moves the icon along the path for 500 ms. When the animation
 * ends, the end listener updates count and countTextView and removes the icon. targetView must be
 * set before addCart is called.
 */
package com.talrovex.countdown

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.talrovex.cloudgoods.R

//控制购物车加号效果的类(屏幕上的坐标是原点在屏幕左上角，y轴向下，x轴向右)
class AnimatorHelper(private val context: Context, private val rootView: FrameLayout, private val shoppingView: View, private val countTextView: TextView) {
    var targetView : View? = null
    var count = 0
    private var pathMeasure : PathMeasure? = null
    /**
     * Reused buffer that getPosTan fills with the current x and y on the path.
     */
    private val currentPos = FloatArray(2)

    fun addCart() {
        // Fails fast when targetView has not been assigned.
        targetView?:throw  IllegalArgumentException("target view must be not null")

        val animationView = ImageView(context)
        animationView.setImageDrawable(context.resources.getDrawable(R.drawable.cloud_ic_add))
        val params = RelativeLayout.LayoutParams(100, 100)
        rootView.addView(animationView, params)


        val rootLocation = IntArray(2)
        rootView.getLocationInWindow(rootLocation)

        val targetLocation = IntArray(2)
        targetView?.getLocationInWindow(targetLocation)

        val destLocation = IntArray(2)
        shoppingView.getLocationInWindow(destLocation)


        // The start is the centre of targetView and the end is a fifth of the way across the top
        // edge of shoppingView, both in rootView coordinates; for example, a target at window x
        // 300 with width 80 and rootView at x 0 gives startX 340.
        val startX = (targetLocation[0] - rootLocation[0] + targetView!!.width / 2).toFloat()
        val startY = (targetLocation[1] - rootLocation[1] + targetView!!.height / 2).toFloat()
        val endX = (destLocation[0] - rootLocation[0] + shoppingView.width / 5).toFloat()
        val endY = (destLocation[1] - rootLocation[1]).toFloat()

        // 设置小球的贝塞尔曲线轨迹
        val path = Path()
        path.moveTo(startX, startY) // 出发点
        val controlX = (startX + endX) / 2
        // Keeping the control point at startY makes the curve leave horizontally before it bends
        // toward the end point.
        val controlY = startY // 控制点
        path.quadTo(controlX, controlY, endX, endY)

        pathMeasure = PathMeasure(path, false)

        // 获取动画时长和差值器
        val duration: Long = 500
        val interpolator = LinearInterpolator()

        // 属性动画
        val animator = if (pathMeasure != null) ValueAnimator.ofFloat(0f, pathMeasure?.length?:0f) else ValueAnimator.ofFloat(0f,0f)
        animator!!.duration = duration
        animator.interpolator = interpolator
        animator!!.addUpdateListener { animation ->
            // 获取运动过程中的测量的长度，根据测量的坐标点改变其位置
            val value = animation.animatedValue as Float
            pathMeasure?.getPosTan(value, currentPos, null)
            // Translation is added to the icon's layout position, so the path coordinates line up
            // only while that position is the origin of rootView.
            animationView.translationX = currentPos[0]
            animationView.translationY = currentPos[1]
        }
        animator!!.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // count lives on the helper, so it accumulates across addCart calls, one for each
                // finished animation.
                count++
                if (countTextView.visibility == View.GONE) {
                    countTextView.visibility = View.VISIBLE
                }
                countTextView.text = "$count"
                targetView!!.isClickable = true
                targetView!!.isSelected = true
                rootView.removeView(animationView)
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
    }
}
