/*
 * Decides when, and whether, a text field's validation error appears on its TextInputLayout. Each
 * render call first cancels any delayed error still pending and ignores fields that have never
 * been focused. It then posts either a clear or an error update to the field's message queue. The
 * delayed mode waits while the field is focused. pendingInvalidRenderer holds at most one
 * scheduled error runnable, so the next render call can withdraw it before a stale error shows.
 */
package com.meldalor.process.core.ui.binding.text.frontend.renderer

import android.widget.TextView
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.binding.text.common.TextViewInfo
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.google.android.material.textfield.TextInputLayout

/**
 * Helps to render TextViewValidationData and timely shows error in accordance with IsInvalid.ErrorMode.
 */
class TextViewRenderer(
    private val field: TextView,
    private val textInputLayout: TextInputLayout? = null,
    private val disableErrorWhenEmpty: Boolean = false
) {

    companion object {
        private const val VALID_AFTER_INPUT_MS = 3000L
        private const val INVALID_VALUE_RENDER_DELAY_MS = 1500L
    }

    /**
     * The delayed error runnable still waiting to run, or null when none is scheduled.
     */
    private var pendingInvalidRenderer: Runnable? = null

    fun render(fieldInfo: TextViewInfo, validationData: TextViewValidationData) {
        // Cancelling first means newer validation data always replaces an older delayed error.
        pendingInvalidRenderer?.let(field::removeCallbacks)
        pendingInvalidRenderer = null
        // This returns after the cancel, so an untouched field shows no error and keeps no pending
        // one.
        if (!fieldInfo.focusInfo.hasEverBeenInFocus) return

        when (validationData) {
            is TextViewValidationData.IsValid -> {
                field.post { renderValid() }
            }
            is TextViewValidationData.IsInvalid -> {
                when (validationData.errorMode) {
                    TextViewValidationData.IsInvalid.ErrorMode.NEVER -> {
                        field.post { renderValid() }
                    }
                    TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_DELAYED -> {
                        // Input within the last 3000 ms clears the current error first. For
                        // example, input made 1000 ms ago posts a clear and then, if the field is
                        // focused, an error 1500 ms later.
                        if (System.currentTimeMillis() - fieldInfo.inputInfo.timestampMillis <= VALID_AFTER_INPUT_MS) {
                            field.post { renderValid() }
                        }
                        if (fieldInfo.focusInfo.isInFocus) {
                            val delayedRenderer = Runnable {
                                // The runnable drops its own reference once it fires, so a later
                                // cancel does nothing.
                                pendingInvalidRenderer = null
                                renderInvalid(validationData, fieldInfo.focusInfo)
                            }
                            field.postDelayed(delayedRenderer, INVALID_VALUE_RENDER_DELAY_MS)
                            pendingInvalidRenderer = delayedRenderer
                        } else {
                            // Without focus, the error is posted at once instead of after the
                            // delay.
                            field.post { renderInvalid(validationData, fieldInfo.focusInfo) }
                        }
                    }
                    else -> {
                        // This branch handles ALWAYS_IMMEDIATE and ONLY_WHEN_NOT_IN_FOCUS, and
                        // renderInvalid applies the focus rule.
                        field.post { renderInvalid(validationData, fieldInfo.focusInfo) }
                    }
                }
            }
        }

    }

    private fun renderValid() {
        textInputLayout?.error = null
        // When the flag is set, clearing also turns off the layout's error mode.
        if (disableErrorWhenEmpty) {
            textInputLayout?.isErrorEnabled = false
        }
    }

    private fun renderInvalid(
        result: TextViewValidationData.IsInvalid,
        focusInfo: TextViewInfo.FocusInfo
    ) {
        // The error text is resolved against the field's context at the moment of rendering.
        val errorText = result.errorText.get(field.context)
        when (result.errorMode) {
            TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_DELAYED,
            TextViewValidationData.IsInvalid.ErrorMode.ALWAYS_IMMEDIATE -> {
                textInputLayout?.error = errorText
            }
            TextViewValidationData.IsInvalid.ErrorMode.ONLY_WHEN_NOT_IN_FOCUS -> {
                // The check uses the focus snapshot taken at the render call, not the field's
                // current focus.
                if (!focusInfo.isInFocus) {
                    textInputLayout?.error = errorText
                }
            }
            // The error is never shown in this mode
            TextViewValidationData.IsInvalid.ErrorMode.NEVER -> Unit
        }
    }

}
