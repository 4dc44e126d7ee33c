/*
 * Shows a countdown as a circular progress background with the whole seconds left, beside a label,
 * and runs a callback when time runs out. setViewObject stores the callback and label, cancels any
 * running timer and starts a new one over the given milliseconds. On each tick the timer redraws
 * the drawable and the seconds text, and on finish it fires the callback. Detaching from the
 * window cancels the timer. The form glue methods report no errors or helper texts and ignore
 * anything added.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.getColorAttr
import com.meldalor.core.commons.ui.drawable.CircularProgressBarDrawable
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.payments.impl.fon.R
import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.ArrayList
import java.util.concurrent.TimeUnit

private typealias Delay = Long
private typealias Seconds = Long

class TimeRestrictionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FormManager.TimeRestrictionViewGlue {

    private val progressBarStatusTv: TextView
    private val remainTextTv: TextView
    private var callback: (() -> Unit)? = null
    /**
     * Replaced on each setViewObject, and only the latest instance is cancelled on detach.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Starts out holding FieldValidationItemDTO.Correct, and nothing in this class pushes another
     * value.
     */
    val validationItem: BehaviorRelay<FieldValidationItemDTO> =
        BehaviorRelay.createDefault<FieldValidationItemDTO>(FieldValidationItemDTO.Correct())

    init {
        LayoutInflater.from(context).inflate(R.layout.v_time_restriction_widget, this, true)
        progressBarStatusTv = findViewById<TextView>(R.id.progress_bar_status_tv)
        remainTextTv = findViewById<TextView>(R.id.remain_text)
    }

    fun setViewObject(vo: TimeRestrictionVO) {
        callback = vo.callback
        remainTextTv.text = vo.remainText
        // Each call cancels the previous timer before starting a new one.
        countDownTimer?.cancel()
        countDownTimer = createManualDismissCountdownTimer(progressBarStatusTv, vo.remainTime)
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    /**
     * Each call builds a fresh drawable, so the ring starts full again for every new countdown,
     * and it leaves the status view non-clickable.
     */
    private fun createManualDismissCountdownTimer(progressBarStatusTv: TextView, lockTimerMillis: Delay): CountDownTimer {
        progressBarStatusTv.isClickable = false

        val drawable = CircularProgressBarDrawable(
                context.getColorAttr(R.attr.color_accent_key_100),
                context.getColorAttr(R.attr.color_grey_900_10)
        )

        progressBarStatusTv.background = drawable

        // The 1 ms interval asks for a tick as often as possible, so the ring and the text update
        // continuously.
        return object : CountDownTimer(lockTimerMillis, 1L) {

            override fun onTick(millisUntilFinished: Long) {
                // Rounded up, so the last second still shows 1
                val secondsRemained: Seconds = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS) + 1L
                // Fraction left, falling from 1.0 toward 0: with 1500 ms left of 3000 this gives
                // 0.5, while the text reads 2 (1500 ms truncates to 1 s, plus 1).
                drawable.update(millisUntilFinished.toFloat() / lockTimerMillis.toFloat())
                progressBarStatusTv.text = secondsRemained.toString()
            }

            override fun onFinish() {
                // Uses the callback field, which the latest setViewObject set, not the one that
                // was current when this timer was created.
                callback?.invoke()
            }
        }
    }

    /**
     * Always a new empty list, so this widget gives the form no error messages.
     */
    override fun getErrors(): Collection<CharSequence> = ArrayList()

    override fun getHelperTexts(): Collection<CharSequence> = ArrayList()

    /**
     * This and the clear and add overrides below do nothing, since the widget stores no errors or
     * helper texts.
     */
    override fun clearErrors() {

    }

    override fun clearHelperTexts() {

    }

    override fun addHelperTexts(error: CharSequence) {

    }

    override fun addError(error: CharSequence) {

    }
}
