/*
 * Hosts a PIN entry field with a notice text and a resend button, and turns a CodeConfirmState
 * into their contents. Construction inflates the layout, finds the three views and calls setup
 * once. Setup wires the pin widget's completion and text-change events to listener slots that
 * callers fill later through the setOn methods. acceptState updates the notice, the digit count
 * and the resend button. The button then runs a self-reposting countdown that is cancelled
 * whenever a new state arrives.
 */
package com.meldalor.core.impl.fon.ui.widget.digitalcode

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.R
import java.util.concurrent.TimeUnit

class DigitalCodeWidget @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Fallback digit count, used at setup and whenever a state carries no code length.
    private val defaultCodeLength = context.resources.getInteger(R.integer.sms_code_length)
    private val noticeTv: TextView
    private val pinEt: PinWidget
    private val resendCodeBtn: Button
    private var resendListener: (() -> Unit)? = null
    private var codeCompleteListener: ((String) -> Unit)? = null
    private var codeChangedListener: ((String?) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_code_confirmation, this, true)

        noticeTv = requireViewById(R.id.notice_tv)
        pinEt = requireViewById(R.id.pin_et)
        resendCodeBtn = requireViewById(R.id.code_resend_btn)

        setup()
    }

    private fun setup() {
        pinEt.text?.clear()
        pinEt.setAnimationEnable(true)
        pinEt.setItemCount(defaultCodeLength)
        // Pressed cells take the color_bg_grey_500_40 color and all others take
        // color_bg_grey_500_20. The empty state array matches any state, so it must stay last.
        val colorState = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                IColorVO.Attribute(R.attr.color_bg_grey_500_40).get(pinEt.context),
                IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(pinEt.context)
            )
        )
        pinEt.setPinColor(colorState)

        // Listener slots are read when the event fires, so listeners set after construction still
        // receive events.
        pinEt.setPinCompleteListener {
            codeCompleteListener?.invoke(it)
        }

        pinEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Fires on every edit and passes the whole current text, not just the changed range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                codeChangedListener?.invoke(s?.toString())
            }
        })

        resendCodeBtn.setOnClickListener { resendListener?.invoke() }
    }

    val editText: EditText
        get() = pinEt

    val code: String?
        get() = pinEt.text?.toString()

    fun setOnCodeCompleteListener(listener: ((String) -> Unit)?) {
        codeCompleteListener = listener
    }

    fun setOnResendClickListener(listener: (() -> Unit)?) {
        resendListener = listener
    }

    fun setOnCodeChangedListener(onCodeChangedListener: (String?) -> Unit) {
        codeChangedListener = onCodeChangedListener
    }

    fun requestFocusAndShowKeyboad() {
        pinEt.requestFocus()
        pinEt.showKeyboard()
    }

    // Applies the notice, the digit count and the resend info in that order, and each call
    // replaces what the previous state set.
    fun acceptState(state: CodeConfirmState) {
        setNotice(state.primaryNotice)
        setCodeLength(state.codeLength)
        setResendInfo(
            state.remainingAttemptsCount,
            state.resendBtnText,
            state.resendInfo
        )
    }

    private fun clear() {
        pinEt.text?.clear()
    }

    private fun setNotice(noticeVO: IStringVO?) {
        val notice = noticeVO?.get(context)
        // Unlike the title widget, a notice of only whitespace counts as text and stays visible.
        if (notice.isNullOrEmpty()) {
            noticeTv.apply { if (!isGone) visibility = View.GONE }
        } else {
            noticeTv.text = notice
            noticeTv.apply { if (!isVisible) visibility = View.VISIBLE }
        }
    }

    private fun setCodeLength(codeLength: Int?) {
        pinEt.setItemCount(codeLength ?: defaultCodeLength)
    }

    // Holds the most recently posted countdown step so that a new state can cancel it.
    private var resendUpdateRunnable: Runnable? = null

    private fun setResendInfo(
        remainingAttemptsCount: Int?,
        buttonText: IStringVO?,
        info: CodeConfirmState.ResendInfo?
    ) {
        // Cancelling first stops an earlier countdown from later overwriting the text or
        // re-enabling the button set below.
        resendUpdateRunnable?.let { resendCodeBtn.removeCallbacks(it) }
        // Elvis binds tighter than the comparison, so a null count is treated as zero and hides
        // the button.
        if (remainingAttemptsCount ?: 0 > 0) {
            if (info == null) {
                resendCodeBtn.text = buttonText?.get(context)
                    ?: context.getString(R.string.sign_up_resend_confirmation_code_no_time)
                resendCodeBtn.isEnabled = true
            } else {
                startUpdatingResendInfo(buttonText, info.resendAvailableAtMillis)
            }
            resendCodeBtn.apply { if (!isVisible) visibility = View.VISIBLE }
        } else {
            resendCodeBtn.apply { if (!isGone) visibility = View.GONE }
        }
    }

    // Recomputes the remaining time from the clock on each call instead of decrementing it, so
    // queue delays do not drift the display. The difference is in milliseconds, and the TimeUnit
    // conversion truncates: 4,950 ms left shows 4, and 999 ms shows 0 while the button stays
    // disabled. The step reposts itself on the button every 200 ms until the deadline passes. It
    // then restores the given text, or the no-time fallback, and enables the button.
    private fun startUpdatingResendInfo(buttonText: IStringVO?, resendAvailableAtMillis: Long) {
        val remainingSeconds = resendAvailableAtMillis - System.currentTimeMillis()
        if (remainingSeconds > 0) {
            resendCodeBtn.text = context.getString(
                R.string.sign_up_resend_confirmation_code,
                TimeUnit.SECONDS.convert(remainingSeconds, TimeUnit.MILLISECONDS)
            )
            resendCodeBtn.isEnabled = false
            val runnable = Runnable {
                startUpdatingResendInfo(buttonText, resendAvailableAtMillis)
            }
            resendCodeBtn.postDelayed(
                runnable,
                200
            )
            resendUpdateRunnable = runnable
        } else {
            resendCodeBtn.text = buttonText?.get(context)
                ?: context.getString(R.string.sign_up_resend_confirmation_code_no_time)
            resendCodeBtn.isEnabled = true
        }
    }
}
