/*
 * Shows a countdown as styled text: a "to start" or "to end" label, then zero-padded day, hour and
 * minute figures. setTimes stores the remaining milliseconds and the label choice. start then
 * drives a one-second loop through run. Each pass takes 1000 ms off, redraws from currentDownTime
 * and reposts itself, until the time runs out or stop clears isRun. OnTimeListener.onEnd is called
 * when the loop ends by running out.
 */
package com.talrovex.commonlib.widgets

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import com.talrovex.commonlib.R
import com.selmerix.util.span.SpanCallback
import com.selmerix.util.span.SpanUtils

/**
 * The view posts itself as its Runnable, so run is both the per-second tick and the first step
 * start calls directly; stop only clears isRun, and the next queued tick then removes the
 * callbacks.
 */
class TimerTextView : AppCompatTextView, Runnable {
    /** 倒计时毫秒数  */
    var time: Long = 0

    /** 是否正在进行倒计时  */
    var isRun: Boolean = false
        private set

    private var second: Int = 0
    /**
     * minute, hours and day are written only by the currentDownTime getter, so they hold the
     * figures of the last rendered tick.
     */
    var minute: Int = 0
    var hours: Int = 0
    var day: Int = 0

    interface OnTimeListener {
        fun onEnd()
    }

    private var mOnTimeListener: OnTimeListener? = null

    fun setListener(listener: OnTimeListener) {
        this.mOnTimeListener = listener
    }

    var isStart: Boolean = true

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs, -1)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * 设置时间,单位毫秒
     * [isStart] 是否为距离活动开始（否则为距离活动结束）
     * [time] 时间
     */
    fun setTimes(time: Long, isStart: Boolean) {
        this.time = time
        this.isStart = isStart
    }

    /**
     * 当前时间
     */
    private val currentDownTime: CharSequence
        get() {
            // Every unit comes from the whole-second count. For time = 90,061,000 ms that is
            // 90,061 s, giving second 1, minute 1501 % 60 = 1, hours 25 % 24 = 1 and day 1. day is
            // not wrapped.
            second = (time / 1000).toInt() % 60
            minute = (time / 1000 / 60 % 60).toInt()
            hours = (time / 1000 / 60 / 60 % 24).toInt()
            day = (time / 1000 / 60 / 60 / 24).toInt()

            val sb = if (isStart) "距开始" else "距结束"
            return SpanUtils.Builder(context)
                    .append(sb, R.color.color_999999)
                    .then(object : SpanCallback<SpanUtils.Builder> {
                        override fun onAppend(chain: SpanUtils.Builder) {
                            // The day segment is dropped while day is 0, but hours and minutes are
                            // always shown, even at zero; single digits get a leading zero, so 3
                            // shows as "03".
                            if (day > 0) {
                                val text = if (day > 9) day.toString() + "" else "0$day"
                                chain.append(" $text ", R.color.color_fffefe, R.color.color_202B3F)
                                        .append("天", R.color.color_999999)
                            }
                        }
                    }).then(object : SpanCallback<SpanUtils.Builder> {
                        override fun onAppend(chain: SpanUtils.Builder) {
                            val text = if (hours > 9) hours.toString() + "" else "0$hours"
                            chain.append(" $text ", R.color.color_fffefe, R.color.color_202B3F)
                            .append("时", R.color.color_999999)
                        }
                    })
                    .then(object : SpanCallback<SpanUtils.Builder> {
                        override fun onAppend(chain: SpanUtils.Builder) {
                            val text = if (minute > 9) minute.toString() + "" else "0$minute"
                            chain.append(" $text ", R.color.color_fffefe, R.color.color_202B3F)
                            .append("分", R.color.color_999999)
                        }
                    })
                    .build()
        }

    /**
     * 减时间
     */
    private fun decreaseTime() {
        time -= 1000
    }

    /**
     * 开始倒计时
     */
    fun start() {
        isRun = true
        run()
    }

    /**
     * 停止倒计时
     */
    fun stop() {
        isRun = false
    }

    override fun run() {
        if (isRun) {
            decreaseTime()
            text = currentDownTime
            // Each second is taken off before it passes, so the end is reached a whole second
            // below zero; onEnd then finds the time over and does not start again at once.
            if (time <= -1000) {
                isRun = false
                mOnTimeListener?.onEnd()
            } else {
                postDelayed(this, 1000L)
            }
        } else {
            removeCallbacks(this)
        }
    }
}
