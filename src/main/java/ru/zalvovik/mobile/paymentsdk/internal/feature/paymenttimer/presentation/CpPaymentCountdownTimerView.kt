/*
 * Shows a countdown to the `expiresAt` timestamp in epoch milliseconds, redrawn by a Runnable that
 * re-posts itself on this view every 100 ms until just past expiry. `startTimer` sets the target
 * and starts the loop. The observer added by `setLifecycleOwner` stops the loop on stop and
 * restarts it on start. Detaching from the window also stops it and clears `expiresAt`, so the
 * loop and `render` share that one field.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.paymenttimer.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.max
import kotlin.math.roundToLong
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.PaymentCountdownTimerBinding
import ru.zalvovik.mobile.paymentsdk.internal.setPaddings

internal class CpPaymentCountdownTimerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var showBottomPadding: Boolean = false
        set(value) {
            field = value
            // Only the bottom padding is passed, so turning the flag off sets it to 0 rather than
            // restoring an earlier value.
            this.setPaddings(bottom = if (value) resources.getDimensionPixelSize(R.dimen.cp_common_vertical_padding) else 0)
        }

    private val binding = PaymentCountdownTimerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * -1 marks no active timer; it is set back to -1 on detach so a later `startTimer` with the
     * same value is not skipped.
     */
    private var expiresAt: Long = -1

    // Redraws the remaining time every 100 ms until the expiry moment has passed
    private val updateTimeCallback = object : Runnable {
        override fun run() {
            render()
            // Reposting for up to 100 ms past expiry makes one more `render` run after the
            // deadline, which the clamp to zero shows as 00:00.
            if (System.currentTimeMillis() <= expiresAt + 100) {
                postDelayed(this, 100)
            }
        }
    }
    private val warningColor = ContextCompat.getColor(context, R.color.cp_colorWarning)
    private val lifecycleEventObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Removing first means a restart while the loop is pending never runs two loops at
            // once.
            removeCallbacks(updateTimeCallback)
            updateTimeCallback.run()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            removeCallbacks(updateTimeCallback)
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
    }

    private fun render() {
        val timeLeftMs = max(0L, expiresAt - System.currentTimeMillis())
        // Rounds to the nearest second: 1,499 ms gives 1 s, while 61,600 ms gives 62 s and shows
        // as "01:02".
        val timeLeftSeconds = (timeLeftMs / 1000.0).roundToLong()
        val text = resources.getString(R.string.cp_payment_countdown_time_left, timeLeftSeconds.formatTime())
        with(binding.timer) {
            this.text = text
            setTextColor(warningColor)
        }
    }

    private fun Long.formatTime(): String {
        val minutes = this / 60
        val seconds = this % 60
        // Minutes are not capped at 59, so 3,600 s formats as "60:00".
        return String.format("%02d:%02d", minutes, seconds)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(updateTimeCallback)
        expiresAt = -1
    }

    fun startTimer(expiresAt: Long) {
        // A repeated call with the same deadline leaves the running loop alone.
        if (this.expiresAt == expiresAt) {
            return
        }
        removeCallbacks(updateTimeCallback)
        this.expiresAt = expiresAt
        updateTimeCallback.run()
    }
}
