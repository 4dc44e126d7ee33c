/*
 * A frame layout wraps one resend button and puts it in one of three states: ready to press,
 * counting down until a given wall-clock time in epoch millis, or gone when no attempts remain.
 * setup chooses the state, and startUpdatingResendInfo re-posts itself on the button every 200 ms,
 * keeping the pending runnable so a later setup can cancel it. The invoked flag is false while a
 * countdown runs and true after a click, and it decides whether later setup calls are ignored.
 */
package com.meldalor.core.impl.fon.ui.widget.digitalcode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.impl.fon.R
import java.util.concurrent.TimeUnit

class ResendCodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_resend_code_button, this)
    }

    /**
     * Properties and init blocks run in declaration order, so the layout is already inflated when
     * this lookup runs.
     */
    private val resendCodeBtn: Button = requireViewById(R.id.code_resend_btn)
    private var resendUpdateRunnable: Runnable? = null
    /**
     * Starts true so the first setup call always takes effect.
     */
    private var invoked = true

    fun setup(remainingAttemptsCount: Int?, resendAvailableAtMillis: Long?, updateResendUnlessInvoked: Boolean) {
        // Skip while a countdown is running unless an update is forced
        if (!(updateResendUnlessInvoked || invoked)) return

        with(resendCodeBtn) {
            // Cancels the pending tick so that two countdown loops never run at once.
            resendUpdateRunnable?.let(::removeCallbacks)

            when {
                // A null count is handled like attempts remaining; zero or less hides the whole
                // view.
                remainingAttemptsCount == null || remainingAttemptsCount > 0 -> {
                    when (resendAvailableAtMillis) {
                        null -> {
                            this.text = resources.getString(R.string.phone_change_request_code_again)
                            // No countdown is pending, so the button can be pressed right away;
                            // the countdown disables it until the waiting period ends.
                            isEnabled = true
                        }
                        else -> {
                            startUpdatingResendInfo(
                                availableTime = resendAvailableAtMillis
                            )
                        }
                    }

                    if (!this@ResendCodeButton.isVisible) this@ResendCodeButton.visibility = VISIBLE
                }

                else -> {
                    if (!this@ResendCodeButton.isGone) this@ResendCodeButton.visibility = GONE
                }
            }
        }
    }

    fun setOnResendClickListener(resendListener: (() -> Unit)?) {
        resendCodeBtn.setOnClickListener {
            // Set before the listener runs, so the next setup call is applied even when it is not
            // forced.
            invoked = true
            resendListener?.invoke()
        }
    }

    private fun startUpdatingResendInfo(availableTime: Long) {
        val delta = availableTime - System.currentTimeMillis()

        // Conversion truncates: 1999 ms left shows 1, while 999 ms gives 0 and ends the countdown
        // early.
        val seconds = TimeUnit.SECONDS.convert(delta, TimeUnit.MILLISECONDS)
        val text = context.getString(R.string.phone_change_request_code_again_in)

        if (seconds > 0) {
            invoked = false
            resendCodeBtn.isEnabled = false
            resendCodeBtn.text = String.format(text, seconds)
            val updateRunnable = Runnable { startUpdatingResendInfo(availableTime) }
            // Polling at 200 ms keeps the shown seconds close to the real remaining time.
            resendCodeBtn.postDelayed(updateRunnable, 200)
            resendUpdateRunnable = updateRunnable
        } else {
            // This end state leaves invoked false until a click or a forced setup.
            resendCodeBtn.text = context.getString(R.string.phone_change_request_code_again)
            resendCodeBtn.isEnabled = true
        }
    }
}
