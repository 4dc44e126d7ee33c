/*
 * Shows a restriction alert with a title and a circular countdown, driven by setViewObject: Hidden
 * cancels the timer and collapses the view, while Shown makes it visible, stores the redirect URL
 * and starts a fresh countdown. When the countdown ends, the stored URL goes to the listener set
 * through setOnTimerFinishedListener. The listener and URL are shared between setViewObject and
 * the timer callback.
 */
package com.meldalor.restrictions.commons.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.ui.behavior.IBehaviorViewInfo
import com.meldalor.core.commons.ui.drawable.CircularProgressBarDrawable
import com.meldalor.restrictions.commons.R
import com.google.android.material.textview.MaterialTextView
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.math.abs

class AlertWithTimerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBehaviorViewInfo {

    private var countDownTimer: CountDownTimer? = null
    private var onTimerFinishedListener: ((String) -> Unit)? = null
    private var redirectUrl: String? = null

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.v_restriction_with_timer, this, true)
    }

    private val restrictionContainer = findViewById<LinearLayout>(R.id.restriction_container)
    private val titleTv = findViewById<MaterialTextView>(R.id.title_tv)
    private val timerTv = findViewById<TextView>(R.id.timer_tv)

    fun setViewObject(viewObject: AlertWithTimerVO) {
        // Any running countdown is stopped first, so two timers never update the same text view.
        countDownTimer?.cancel()

        if (viewObject == AlertWithTimerVO.Hidden) {
            // A later Shown will not redirect unless a listener is set again, because Shown never
            // restores it.
            onTimerFinishedListener = null
            if (!isGone) {
                visibility = GONE
            }
        } else if (viewObject is AlertWithTimerVO.Shown) {
            if (!isVisible) {
                visibility = VISIBLE
            }
            titleTv.text = viewObject.title.get(context)

            redirectUrl = viewObject.redirectUrl

            // Seconds become milliseconds, so 5 seconds starts the timer at 5000 ms.
            countDownTimer = createManualDismissCountdownTimer(
                timerTv,
                TimeUnit.SECONDS.toMillis(viewObject.timerInSeconds.toLong())
            ).also(CountDownTimer::start)
        }
    }

    fun setOnTimerFinishedListener(listener: ((String) -> Unit)?) {
        onTimerFinishedListener = listener
    }

    /**
     * Visible height for the behavior: a height of 200 with a translationY of 50 gives 150.
     */
    override val viewHeight: Int
        get() = abs(translationY - height).toInt()

    private fun createManualDismissCountdownTimer(
        timerTv: TextView,
        timerMillis: Long
    ): CountDownTimer {
        val circularProgressBarDrawable = CircularProgressBarDrawable(
            context.getColorAttr(R.attr.color_accent_key_100),
            context.getColorAttr(R.attr.color_grey_900_10)
        )
        timerTv.background = circularProgressBarDrawable

        // A one-millisecond tick interval keeps the circular progress moving smoothly.
        return object : CountDownTimer(timerMillis, 1) {

            override fun onTick(millisUntilFinished: Long) {
                // Adding one rounds up, so 4300 ms left shows 5, and the label never reads 0 while
                // ticking.
                val timerInSeconds = SECONDS.convert(millisUntilFinished, MILLISECONDS) + 1
                // Fraction of the total still remaining, so 2500 of 5000 ms gives 0.5.
                circularProgressBarDrawable.update((millisUntilFinished / timerMillis.toFloat()))
                timerTv.text = timerInSeconds.toString()
            }

            override fun onFinish() {
                if (redirectUrl != null) {
                    onTimerFinishedListener?.invoke(redirectUrl!!)
                }
            }
        }
    }
}
