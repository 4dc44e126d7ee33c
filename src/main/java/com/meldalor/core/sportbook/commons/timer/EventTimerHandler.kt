/*
 * Ticks every 200 ms over a Long.MAX_VALUE span, so in practice it never finishes once started.
 * Each tick formats the LiveTimer for the clock's current time and passes that text, which may be
 * null, to onTick.
 */
package com.meldalor.core.sportbook.commons.timer

import android.os.CountDownTimer
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.timer.data.LiveTimer

class EventTimerHandler(
    private val clock: IClock,
    private val vo: LiveTimer,
    private val onTick: (String?) -> Unit
) : CountDownTimer(Long.MAX_VALUE, 200) {

    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(vo.formattedCurrentTimer(clock.currentTimeMillis))
    }

    override fun onFinish() {}
}
