/*
 * Binds a code-entry screen made of an optional title, a PIN widget and an optional resend button
 * to one CodeConfirmState. acceptState sets the PIN length and passes the state's texts and resend
 * data to the other two widgets, skipping whichever is null. The other methods pass listeners,
 * keyboard calls and visibility through to the widgets, so callers never touch them directly. The
 * init block colours the PIN from two theme attributes, one for the pressed state.
 */
package com.meldalor.process.core.ui.widget

import android.content.res.ColorStateList
import android.text.TextWatcher
import android.view.View
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.utils.KeyboardHelper
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.solrerix.ui.core.common.ext.requestFocusAndShowKeyboard

class DigitalCodeWrapper(
    private val titleWidget: DigitalCodeTitleWidget?,
    val pinWidget: PinWidget,
    private val resendCodeButton: ResendCodeButton?
) {

    init {
        // ColorStateList takes the first state set that matches, so the pressed entry must come
        // first; the empty array matches every state and is the fallback. A pressed PIN gets the
        // a40 colour, and every other state gets a20.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            ColorVO.Attribute(R.attr.color_500_a40).get(pinWidget.context),
            ColorVO.Attribute(R.attr.color_500_a20).get(pinWidget.context)
        )
        val colorStateList = ColorStateList(states, colors)
        pinWidget.setPinColor(colorStateList)
    }

    /**
     * Reads the widget's live text on each access, so it is empty or partial until the user has
     * typed every digit.
     */
    val digitalCode: String
        get() = pinWidget.text.toString()

    /**
     * The item count is set before the title and resend data, so the PIN length follows the state
     * even when the title or button is absent.
     */
    fun acceptState(codeConfirmState: CodeConfirmState) {
        pinWidget.setItemCount(codeConfirmState.codeLength)
        titleWidget?.updateTitle(
            primaryText = codeConfirmState.primaryNotice?.get(pinWidget.context),
            secondaryText = codeConfirmState.secondaryNotice?.get(pinWidget.context),
        )
        // When resendInfo is null, resendAvailableAtMillis is null, and ResendCodeButton shows the
        // resend button at once instead of a countdown.
        resendCodeButton?.run {
            setup(
                resendIntervalNotice = codeConfirmState.resendIntervalNotice,
                resendBtnText = codeConfirmState.resendBtnText,
                remainingAttemptsCount = codeConfirmState.remainingAttemptsCount,
                resendAvailableAtMillis = codeConfirmState.resendInfo?.resendAvailableAtMillis,
                updateResendIfNotInvoked = codeConfirmState.updateResendIfNotInvoked
            )
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        pinWidget.addTextChangedListener(watcher)
    }

    fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(pinWidget)
    }

    fun requestFocusAndShowKeyboard() {
        pinWidget.requestFocusAndShowKeyboard()
    }

    fun setOnResendClickListener(resendListener: (() -> Unit)?) {
        resendCodeButton?.setOnResendClickListener(resendListener)
    }

    /**
     * A listener is always installed, so passing null does not remove completion handling;
     * completion just does nothing.
     */
    fun setOnCodeCompleteListener(codeCompleteListener: ((String) -> Unit)?) {
        pinWidget.setPinCompleteListener {
            // Reports the widget's current text rather than the argument.
            codeCompleteListener?.invoke(pinWidget.text.toString())
        }
    }

    /**
     * The same visibility goes to all three widgets; GONE frees their layout space, and null
     * widgets are skipped.
     */
    fun visibleOrGone(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        titleWidget?.visibility = visibility
        pinWidget.visibility = visibility
        resendCodeButton?.visibility = visibility
    }
}
