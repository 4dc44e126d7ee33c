/*
 * Runs as a CountDownTimer whose Long.MAX_VALUE duration means it effectively never finishes;
 * every 200 ms it formats the LiveTimer against the clock's current time and passes the text to
 * onTick.
 */
package com.meldalor.core.ui.timer

import android.os.CountDownTimer

import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.data.controller.contract.IClock

class EventTimerHandler(
    private val clock: IClock,
    private val vo: LiveTimer,
    private val onTick: (currentTimer: String) -> Unit
) : CountDownTimer(Long.MAX_VALUE, 200) {

    override fun onFinish() {}

    override fun onTick(millisUntilFinished: Long) {
        val currentTimer = vo.formattedCurrentTimer(clock.currentTimeMillis)
        onTick.invoke(currentTimer)
    }
}
