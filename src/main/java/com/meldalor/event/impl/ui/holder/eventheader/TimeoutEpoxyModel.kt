/*
 * Shows a waiting header for a broadcast that has not started. With time left, it counts down in
 * an mm:ss clock; otherwise it shows a start-soon title with the clock hidden. Bind starts a
 * CountDownTimer and stores its absolute end in finishAt. Detaching cancels the timer and marks it
 * paused. Reattaching restarts it from whatever time remains until finishAt, so time spent off
 * screen still counts.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.TimeoutVO
import com.meldalor.event.impl.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

abstract class TimeoutEpoxyModel : EpoxyModelWithHolder<TimeoutEpoxyModel.Holder>() {
    @EpoxyAttribute lateinit var viewObject: TimeoutVO
    @EpoxyAttribute var pipMode: Boolean = false

    /**
     * Bind cancels any earlier timer before starting a new one, so a rebind does not leave two
     * timers writing to the same views.
     */
    private var timer: CountDownTimer? = null
    /**
     * Absolute deadline on the elapsedRealtime clock, which counts through deep sleep and ignores
     * wall-clock changes.
     */
    private var finishAt: Long = 0L
    private var timerPaused = false

    override fun getDefaultLayout(): Int = R.layout.vh_timeout

    override fun bind(holder: Holder) = with(holder) {
        if (viewObject.isPortrait) {
            container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }

        timer?.cancel()
        timer = null
        timerPaused = false

        val secondsUntilStart = viewObject.translationItem.secondsUntilStart

        if (secondsUntilStart > 0) {
            title.setText(R.string.event_header_translation_timeout_title_timer)

            // Example: 90 seconds left, bound at elapsedRealtime 1,000,000 ms, gives finishAt
            // 1,090,000.
            finishAt = SystemClock.elapsedRealtime() + secondsUntilStart * 1000L
            timer = startCountdown(holder, secondsUntilStart * 1000L)
        } else {
            title.setText(R.string.event_header_translation_timeout_title_start_soon)
            if (!clock.isGone) {
                clock.visibility = View.GONE
            }
        }

        if (pipMode) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }
    }

    private fun startCountdown(holder: Holder, millisInFuture: Long): CountDownTimer = with(holder) {
        object : CountDownTimer(millisInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125,400 ms left gives 125 s, shown as 02:05; minutes are not capped, so
                // 3,700 s shows 61:40.
                val totalSeconds = millisUntilFinished / 1000

                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60

                // Locale.US keeps ASCII digits whatever the device locale.
                clock.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
                if (!clock.isVisible) {
                    clock.visibility = View.VISIBLE
                }
            }

            override fun onFinish() {
                title.setText(R.string.event_header_translation_timeout_title_start_soon)
                if (!clock.isGone) {
                    clock.visibility = View.GONE
                }
            }
        }.start()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)

        timer?.cancel()
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)

        // Only a live timer is marked paused, so attaching a view that never counted down starts
        // nothing.
        timerPaused = timer != null
        timer?.cancel()
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)

        if (timerPaused) {
            timerPaused = false
            // Example: finishAt 1,090,000, reattached at 1,060,000, resumes with 30,000 ms; a
            // deadline already passed leaves zero or less, and the timer goes straight to
            // onFinish.
            timer = startCountdown(holder, finishAt - SystemClock.elapsedRealtime())
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val title by bind<MaterialTextView>(R.id.title)
        val clock by bind<MaterialTextView>(R.id.clock)
    }
}
