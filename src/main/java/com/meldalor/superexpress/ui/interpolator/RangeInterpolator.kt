/*
 * Steps a value across range on a Handler loop: start posts the first tick, each run reports one
 * step and reposts itself until the last tick, and stop cancels any pending post.
 */
package com.meldalor.superexpress.ui.interpolator

import android.os.Handler

import com.solrerix.core.common.normalize

class RangeInterpolator(
    private val range: ClosedRange<Float>,
    private val durationMillisecond: Long,
    private val intervalMillisecond: Long,
    private val handler: Handler,
    private val listener: (Float) -> Unit
) : Runnable {

    private val percentRange = 0f..100f

    private var tickCount = 0L
    private var tick = 0L

    private var started = false

    fun start() {
        if (started) return
        started = true
        // A duration shorter than the interval still gives one tick, and that tick reports the end
        // of range.
        tickCount = (durationMillisecond / intervalMillisecond).coerceAtLeast(1L)
        tick = 0L
        handler.post(this)
    }

    override fun run() {
        if (!started) return
        tick++
        // Progress in percent, mapped from 0..100 onto the target range
        val tickPercent = tick * 100 / tickCount
        // Integer division truncates, so with 3 ticks the percents are 33, 66 and then 100; the
        // last tick gives exactly 100 and lands on the end of range.
        listener.invoke(normalize(tickPercent.toFloat(), percentRange, range))
        if (tick != tickCount) handler.postDelayed(this, intervalMillisecond) else started = false
    }

    fun stop() {
        started = false
        handler.removeCallbacks(this)
    }
}
