package com.talrovex.countdown

import android.view.View
import com.talrovex.commonlib.widgets.TimerTextView

/**
 * Times are in seconds. Counts down to [startTime] while it is still ahead, otherwise to [endTime];
 * once both have passed the view is hidden and stopped.
 */
fun setEndTime(enTimerTextView: TimerTextView?, startTime: Long?, endTime: Long?) {
    // Times are converted from seconds to milliseconds. A null end time counts as 0, which is
    // already past.
    var start = (startTime ?: 0L)
    var distance = (endTime ?: 0L) * 1000 - System.currentTimeMillis()
    var startTimers = start * 1000 - System.currentTimeMillis()
    if (startTimers > 0) {
        distance = startTimers
    }
    if (distance > 0) {
        enTimerTextView?.setTimes(distance, startTimers > 0)
        if (enTimerTextView?.isRun == false) {
            enTimerTextView.start()
            enTimerTextView.setListener(object : TimerTextView.OnTimeListener {
                override fun onEnd() {
                    // Running again with the same times switches from the start countdown to the
                    // end countdown, or hides the view once both have passed.
                    setEndTime(enTimerTextView, startTime, endTime)
                }
            })
        }
    } else {
        enTimerTextView?.visibility = View.GONE
        enTimerTextView?.stop()
    }
}
