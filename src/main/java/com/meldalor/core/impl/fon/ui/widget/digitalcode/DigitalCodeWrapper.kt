/*
 * Binds a CodeConfirmState to separately placed views: an optional title widget, a required
 * PinWidget and an optional ResendCodeButton. It only delegates. The title gets resolved notice
 * strings, the resend button gets the attempt count and deadline, and listener and keyboard calls
 * go to the pin widget. The constructor applies the same pressed and default cell colors as
 * DigitalCodeWidget.
 */
package com.meldalor.core.impl.fon.ui.widget.digitalcode

import android.content.res.ColorStateList
import android.text.TextWatcher
import android.view.View
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.requestFocusAndShowKeyboard
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.R

class DigitalCodeWrapper(
    private val titleWidget: DigitalCodeTitleWidget?,
    private val pinWidget: PinWidget,
    private val resendCodeButton: ResendCodeButton?
) {
    init {
        val colorState = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            intArrayOf(
                IColorVO.Attribute(R.attr.color_bg_grey_500_40).get(pinWidget.context),
                IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(pinWidget.context)
            )
        )
        pinWidget.setPinColor(colorState)
    }

    fun getPinWidget() = pinWidget

    /**
     * Notices are resolved to strings here with the pin widget's context, so the title takes its
     * String overload, where the secondary line is plain text.
     */
    fun acceptState(codeConfirmState: CodeConfirmState) {
        pinWidget.setItemCount(codeConfirmState.codeLength)

        titleWidget?.updateTitle(
            codeConfirmState.primaryNotice?.get(pinWidget.context),
            codeConfirmState.secondaryNotice?.get(pinWidget.context)
        )

        resendCodeButton?.setup(
            remainingAttemptsCount = codeConfirmState.remainingAttemptsCount,
            resendAvailableAtMillis = codeConfirmState.resendInfo?.resendAvailableAtMillis,
            updateResendUnlessInvoked = codeConfirmState.updateResendUnlessInvoked
        )
    }

    fun getDigitalCode(): String = pinWidget.text.toString()

    fun requestFocusAndShowKeyboard() = pinWidget.requestFocusAndShowKeyboard()

    fun addTextChangedListener(watcher: TextWatcher) = pinWidget.addTextChangedListener(watcher)

    fun setOnResendClickListener(resendListener: (() -> Unit)?) {
        resendCodeButton?.setOnResendClickListener(resendListener)
    }

    fun hideKeyboard() = pinWidget.hideKeyboard()

    /**
     * The callback gets the code reread from the pin widget's text, not the completion event's
     * argument. Passing null still replaces any earlier completion handler, with one that does
     * nothing.
     */
    fun setOnCodeCompleteListener(codeCompleteListener: ((String) -> Unit)?) {
        pinWidget.setPinCompleteListener {
            codeCompleteListener?.invoke(pinWidget.text.toString())
        }
    }

    /**
     * Applies one visibility to every view that is present, skipping an absent title or button.
     */
    fun visibleOrGone(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        titleWidget?.visibility = visibility
        pinWidget.visibility = visibility
        resendCodeButton?.visibility = visibility
    }
}
