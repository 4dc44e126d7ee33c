/*
 * Turns a field's validation state into error calls on an optional ErrorContainer, always posted
 * to the field's message queue. render cancels a pending delayed error, does nothing until the
 * field has been focused once, then posts a valid render, an invalid render, or both, by error
 * mode.
 */
package com.meldalor.process.commons.ui.binding.text.frontend.renderer

import android.widget.TextView
import com.meldalor.process.commons.ui.binding.text.common.TextViewInfo
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData.IsInvalid.ErrorMode

class TextViewRenderer(
    private val field: TextView,
    private val errorContainer: ErrorContainer? = null,
    private val disableErrorWhenEmpty: Boolean = false
) {
    interface ErrorContainer {
        fun setError(error: String?)
        fun setErrorEnabled(isErrorEnabled: Boolean)
    }
    /**
     * Holds only the delayed invalid render so the next render call can cancel it; immediate posts
     * are never tracked.
     */
    private var pendingInvalidRenderer: Runnable? = null

    fun render(fieldInfo: TextViewInfo, validationData: TextViewValidationData) {
        pendingInvalidRenderer?.let(field::removeCallbacks)
        pendingInvalidRenderer = null
        // Returns after the cancel, so a pending delayed error is dropped even when nothing new is
        // rendered.
        if (!fieldInfo.focusInfo.hasEverBeenInFocus) return  // do not render 'valid' before the very first focus
        when (validationData) {
            is TextViewValidationData.IsValid -> field.post(::renderValid)
            is TextViewValidationData.IsInvalid -> when (validationData.errorMode) {
                ErrorMode.NEVER -> field.post(::renderValid)
                ErrorMode.ALWAYS_DELAYED -> {
                    // Example: input 1 000 ms ago gives 1 000 ≤ 3 000, so 'valid' is posted first;
                    // input 4 000 ms ago skips it and only the invalid render applies.
                    val outOfDateMillis = System.currentTimeMillis() - fieldInfo.inputInfo.timestampMillis
                    if (outOfDateMillis > VALID_AFTER_INPUT_MS) {
                        // Let invalid value be rendered
                    } else {
                        // Render 'valid' until invalid will be rendered
                        field.post(::renderValid)
                    }
                    if (fieldInfo.focusInfo.isInFocus) {
                        val renderer = Runnable {
                            pendingInvalidRenderer = null
                            renderInvalid(validationData, fieldInfo.focusInfo)
                        }
                        // While focused the error appears 1 500 ms later, and each new render
                        // within that time cancels it, so steady typing keeps postponing the
                        // error.
                        field.postDelayed(renderer, INVALID_VALUE_RENDER_DELAY_MS)
                        pendingInvalidRenderer = renderer
                    } else {
                        field.post {
                            renderInvalid(validationData, fieldInfo.focusInfo)
                        }
                    }

                }
                else -> field.post {
                    renderInvalid(validationData, fieldInfo.focusInfo)
                }
            }
        }
    }

    private fun renderValid() {
        errorContainer?.setError(null)
        if (disableErrorWhenEmpty) {
            errorContainer?.setErrorEnabled(false)
        }
    }

    private fun renderInvalid(invalid: TextViewValidationData.IsInvalid, infoFocusInfo: TextViewInfo.FocusInfo) {
        val error = invalid.errorText.get(field.context)
        when (invalid.errorMode) {
            ErrorMode.ALWAYS_DELAYED, ErrorMode.ALWAYS_IMMEDIATE -> errorContainer?.setError(error)
            // The error is set only when the focus state captured at render time is unfocused;
            // otherwise nothing is set.
            ErrorMode.ONLY_WHEN_NOT_IN_FOCUS -> if (!infoFocusInfo.isInFocus) errorContainer?.setError(error)
            ErrorMode.NEVER -> Unit
        }
    }

    companion object {
        /**
         * Time after the last input during which 'valid' is rendered in delayed error mode
         */
        private const val VALID_AFTER_INPUT_MS = 3_000L
        private const val INVALID_VALUE_RENDER_DELAY_MS = 1_500L
    }
}
