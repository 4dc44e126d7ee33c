/*
 * Button-like FrameLayout that shows either text with a leading icon, via update, or a progress
 * image, via showProgress, optionally counting down whole seconds in the text. countDownTimer is
 * the shared state: showProgress starts it, update cancels it when given new content, and the
 * timer clears it when it finishes. Text colour follows the enabled state, using normal and
 * disabled colours read from XML attributes at construction.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.impl.fon.R
import com.google.android.material.textview.MaterialTextView
import java.util.concurrent.TimeUnit

class SubmittableButton @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    internal val textTv: MaterialTextView
    internal val progressBarFpb: ImageView
    private var textColorNormal: Int = 0
    private var textColorDisabled: Int = 0

    val icon get() = textTv.compoundDrawables.firstOrNull()
    val text get() = textTv.text
    val iconPadding get() = textTv.compoundDrawablePadding

    init {
        FrameLayout.inflate(context, R.layout.v_submittable_button, this)

        progressBarFpb = requireViewById(R.id.progress_bar_iv)
        textTv = requireViewById(R.id.progress_tv)

        // Attributes are read with no default style; missing colours fall back to 0, and the array
        // is recycled even if reading fails.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SubmittableButton, 0, 0)
        try {
            val text = ta.getText(R.styleable.SubmittableButton_android_text)
            textColorNormal = ta.getColor(R.styleable.SubmittableButton_sb_textColorNormal, 0)
            textColorDisabled = ta.getColor(R.styleable.SubmittableButton_sb_textColorDisabled, 0)
            val enabled = ta.getBoolean(R.styleable.SubmittableButton_android_enabled, true)
            textTv.text = text
            textTv.setTextColor(if (enabled) textColorNormal else textColorDisabled)
            // This goes through the setEnabled override, which applies the matching text colour
            // again.
            isEnabled = enabled
        } finally {
            ta.recycle()
        }
    }

    internal var countDownTimer: CountDownTimer? = null

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textTv.setTextColor(if (enabled) textColorNormal else textColorDisabled)
    }

    fun update(buttonText: CharSequence?,
               buttonIcon: Drawable?,
               iconPadding: Int) {
        // A running countdown is stopped only when new text or a new icon is given; with both null
        // it keeps ticking and overwrites the text.
        countDownTimer?.let {
            if (buttonIcon != null || buttonText != null) {
                it.cancel()
                countDownTimer = null
            }
        }

        textTv.text = buttonText
        textTv.setCompoundDrawablesWithIntrinsicBounds(buttonIcon, null, null, null)
        textTv.compoundDrawablePadding = iconPadding

        progressBarFpb.apply {
            if (!isGone) visibility = GONE
        }
    }

    fun showProgress(remainTimeMillis: Long?,
                     icon: Drawable?) {
        // While a countdown runs, further calls do nothing, so the icon is not changed and the
        // timer is not restarted; without remainTimeMillis no timer is kept, so later calls are
        // not blocked.
        if (countDownTimer != null) return

        textTv.setCompoundDrawables(null, null, null, null)
        textTv.compoundDrawablePadding = 0

        progressBarFpb.apply {
            if (!isVisible) visibility = VISIBLE
        }
        progressBarFpb.setImageDrawable(icon)

        if (remainTimeMillis != null) {
            countDownTimer = createTimer(remainTimeMillis).apply { start() }
        }
    }

    private fun createTimer(remainTimeMillis: Long) =
            object : CountDownTimer(remainTimeMillis, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Seconds are truncated and then incremented, so 2300 ms left shows 3 and 900
                    // ms shows 1; ticks come about every 100 ms.
                    val remainSec = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS) + 1
                    textTv.text = remainSec.toString()
                    progressBarFpb.apply {
                        if (!isVisible) visibility = VISIBLE
                    }
                }

                override fun onFinish() {
                    // Clearing the field lets the next showProgress start a new countdown.
                    countDownTimer?.cancel()
                    countDownTimer = null
                    textTv.text = ""
                }
            }
}
