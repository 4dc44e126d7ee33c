/*
 * Shows either a countdown notice or a resend button, never both. setup picks the mode from the
 * attempts count and the time at which resend becomes available. The countdown re-posts itself
 * every 200 ms until that moment passes, then shows the button. The invoked flag lets setup
 * override a running countdown only after a click or when the caller forces it.
 */
package com.meldalor.process.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.vo.StringVO
import java.util.concurrent.TimeUnit

class ResendCodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val resendCodeIn: TextView
    private val resendCode: Button
    /**
     * Starts true so the first setup always applies. It becomes false once a countdown starts and
     * true again on a resend click; while it is false, setup does nothing unless
     * updateResendIfNotInvoked is set.
     */
    private var invoked = true
    private var resendUpdateRunnable: Runnable? = null

    init {
        inflate(context, R.layout.v_resend_code_button, this)
        resendCodeIn = findViewById(R.id.resend_code_in)
        resendCode = findViewById(R.id.resend_code)
    }

    fun setup(
        resendIntervalNotice: StringVO?,
        resendBtnText: StringVO?,
        remainingAttemptsCount: Int?,
        resendAvailableAtMillis: Long?,
        updateResendIfNotInvoked: Boolean
    ) {
        if (updateResendIfNotInvoked || invoked) {
            resendCode.text =
                resendBtnText?.get(context)
                    ?: resources.getString(R.string.phone_change_request_code_again)
            val resendText = resendIntervalNotice?.get(context)
                ?: resources.getString(R.string.phone_change_request_code_again_in)
            // Removing the pending tick first stops a second countdown loop from running alongside
            // the new one.
            resendUpdateRunnable?.run {
                resendCodeIn.removeCallbacks(this)
            }
            // Zero or fewer attempts hides the whole view and returns with the tick already
            // cancelled. A null count means no attempt limit is checked.
            if (remainingAttemptsCount != null && remainingAttemptsCount <= 0) {
                if (!isGone)
                    visibility = View.GONE
                return
            }
            if (resendAvailableAtMillis == null) {
                setResendBtnVisibility(true)
            } else {
                setResendBtnVisibility(false)
                startUpdatingResendInfo(resendText, resendAvailableAtMillis)
            }
        }
    }

    fun setOnResendClickListener(resendListener: (() -> Unit)?) {
        resendCode.setOnClickListener {
            invoked = true
            resendListener?.invoke()
        }
    }

    /**
     * Seconds are truncated, not rounded: 5500 ms left shows 5, and below 1000 ms timeLeft is 0,
     * so the button appears. The notice is used as a format string with timeLeft as its only
     * argument. Expiry does not reset invoked.
     */
    private fun startUpdatingResendInfo(notice: String, resendAvailableAtMillis: Long) {
        val millisLeft = resendAvailableAtMillis - System.currentTimeMillis()
        val timeLeft = TimeUnit.SECONDS.convert(millisLeft, TimeUnit.MILLISECONDS)
        if (timeLeft > 0) {
            invoked = false
            resendCodeIn.text = String.format(notice, timeLeft)
            resendUpdateRunnable = Runnable {
                startUpdatingResendInfo(notice, resendAvailableAtMillis)
            }
            resendCodeIn.postDelayed(resendUpdateRunnable, 200)
        } else {
            // Timer has expired - that means that it is possible to request new code.
            setResendBtnVisibility(true)
        }
    }

    /**
     * INVISIBLE keeps each view's layout space, so swapping between the countdown and the button
     * does not shift the layout. Visibility is assigned only when it would change.
     */
    private fun setResendBtnVisibility(isVisible: Boolean) {
        if (isVisible) {
            if (!resendCode.isVisible)
                resendCode.visibility = View.VISIBLE
        } else {
            if (!resendCode.isInvisible)
                resendCode.visibility = View.INVISIBLE
        }
        if (isVisible) {
            if (!resendCodeIn.isInvisible)
                resendCodeIn.visibility = View.INVISIBLE
        } else {
            if (!resendCodeIn.isVisible)
                resendCodeIn.visibility = View.VISIBLE
        }
    }
}
