/*
 * Code confirmation block: an optional notice, a PIN entry and a resend link with a countdown. The
 * caller sets listeners for code completion and resend clicks, then calls acceptState on each new
 * CodeConfirmState. acceptState updates the notice, the number of PIN cells and the resend link.
 * While a resend time lies in the future, a runnable posted on the resend view rewrites the
 * countdown every 200 ms until resending is allowed.
 */
package com.meldalor.process.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.visible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.utils.KeyboardHelper
import java.util.concurrent.TimeUnit

class DigitalCodeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val noticeTv: TextView
    private val pinEt: PinWidget
    private val resendTv: TextView

    /**
     * Property initializers run in declaration order before the init block below, so this value is
     * ready when setup uses it.
     */
    private val defaultCodeLength = context.resources.getInteger(R.integer.sms_code_length)

    private var codeCompleteListener: ((String) -> Unit)? = null
    private var resendListener: (() -> Unit)? = null

    /**
     * Holds the last posted countdown step so that a new state can cancel it before starting its
     * own.
     */
    private var resendUpdateRunnable: Runnable? = null

    val editText: EditText get() = pinEt

    fun setOnCodeCompleteListener(codeCompleteListener: ((String) -> Unit)?) {
        this.codeCompleteListener = codeCompleteListener
    }

    fun setOnResendClickListener(resendListener: (() -> Unit)?) {
        this.resendListener = resendListener
    }

    fun requestFocusAndShowKeyboad() {
        pinEt.requestFocus()
        KeyboardHelper.showKeyboard(pinEt)
    }

    init {
        orientation = VERTICAL

        LayoutInflater.from(context)
            .inflate(R.layout.v_code_confirmation, this, true)

        noticeTv = findViewById(R.id.notice_tv)
        pinEt = findViewById(R.id.pin_et)
        resendTv = findViewById(R.id.code_resend_tv)

        setup()
    }

    private fun setup() {
        // Clears any text before configuring the PIN view, so it starts empty.
        pinEt.text?.clear()

        pinEt.apply {
            setAnimationEnable(true)
            setItemCount(defaultCodeLength)
            setPinColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                    ),
                    intArrayOf(
                        ColorVO.Attribute(R.attr.color_500_a40).get(context),
                        ColorVO.Attribute(R.attr.color_500_a20).get(context)
                    )
                )
            )
            // The completion listener is read when the code is completed, so it can be set,
            // replaced or set to null at any time.
            setPinCompleteListener { code ->
                codeCompleteListener?.invoke(code)
            }
        }

        resendTv.setOnClickListener {
            resendListener?.invoke()
        }
    }

    /**
     * Применить состояние: текст уведомления, длину кода и информацию о повторной отправке.
     */
    fun acceptState(state: CodeConfirmState) {
        setNotice(state.primaryNotice)
        setCodeLength(state.codeLength)
        setResendInfo(state.remainingAttemptsCount, state.resendInfo)
    }

    private fun clear() {
        pinEt.text?.clear()
    }

    private fun setNotice(noticeVO: StringVO?) {
        val text = noticeVO?.get(context)
        if (text.isNullOrEmpty()) {
            if (!noticeTv.isGone) {
                noticeTv.gone()
            }
        } else {
            noticeTv.text = text
            if (!noticeTv.isVisible) {
                noticeTv.visible()
            }
        }
    }

    private fun setCodeLength(codeLength: Int?) {
        pinEt.apply {
            // A null length falls back to the length from the integer resource; for example, a
            // state with no length gets the resource value again after an earlier state had set
            // another count.
            setItemCount(codeLength ?: defaultCodeLength)
        }
    }

    private fun setResendInfo(remainingAttemptsCount: Int?, resendInfo: CodeConfirmState.ResendInfo?) {
        // Cancelling the pending step first keeps only one countdown chain running; otherwise each
        // new state would add another loop of 200 ms updates.
        resendUpdateRunnable?.let {
            resendTv.removeCallbacks(it)
        }

        // A null or zero attempt count hides the link completely. With attempts left and no resend
        // info, the link is enabled at once.
        if (remainingAttemptsCount != null && remainingAttemptsCount > 0) {
            if (resendInfo == null) {
                resendTv.text = context.getString(R.string.sign_up_resend_confirmation_code_no_time)
                resendTv.isEnabled = true
            } else {
                startUpdatingResendInfo(resendInfo.resendAvailableAtMillis)
            }
            if (!resendTv.isVisible) {
                resendTv.visible()
            }
        } else {
            if (!resendTv.isGone) {
                resendTv.gone()
            }
        }
    }

    private fun startUpdatingResendInfo(resendAvailableAtMillis: Long) {
        // If the time is already reached or passed, the else branch enables the link, and nothing
        // is posted again.
        val millisLeft = resendAvailableAtMillis - System.currentTimeMillis()
        if (millisLeft > 0) {
            resendTv.text = context.getString(
                R.string.sign_up_resend_confirmation_code,
                TimeUnit.SECONDS.convert(millisLeft, TimeUnit.MILLISECONDS)
            )
            resendTv.isEnabled = false

            val runnable = Runnable { startUpdatingResendInfo(resendAvailableAtMillis) }
            // Each step posts the next one with the same target time, so the chain ends on the
            // first run after that time has passed.
            resendTv.postDelayed(runnable, 200)
            resendUpdateRunnable = runnable
        } else {
            resendTv.text = context.getString(R.string.sign_up_resend_confirmation_code_no_time)
            resendTv.isEnabled = true
        }
    }
}
