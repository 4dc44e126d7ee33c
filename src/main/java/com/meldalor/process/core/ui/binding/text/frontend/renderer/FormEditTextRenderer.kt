/*
 * Shows or clears validation errors on a FormEditText by posting each change to the view's message
 * queue. At most one delayed invalid render is pending at a time. Each render call cancels it
 * first, so a newer state replaces an older scheduled one. Nothing is drawn until the field has
 * been focused at least once.
 */
package com.meldalor.process.core.ui.binding.text.frontend.renderer

import com.meldalor.core.ui.view.custom.view.input.FormEditText
import com.meldalor.process.core.ui.binding.text.common.TextViewInfo
import com.meldalor.process.core.ui.binding.text.common.TextViewInfo.FocusInfo
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData.IsInvalid
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData.IsInvalid.ErrorMode

internal class FormEditTextRenderer(private val field: FormEditText) {
    private var pendingInvalidRenderer: Runnable? = null

    fun render(fieldInfo: TextViewInfo, validationData: TextViewValidationData) {
        if (pendingInvalidRenderer != null) {
            field.removeCallbacks(pendingInvalidRenderer)
        }
        pendingInvalidRenderer = null
        if (!fieldInfo.focusInfo.hasEverBeenInFocus) {
            return
        }
        when (validationData) {
            is TextViewValidationData.IsValid -> {
                field.post { renderValid() }
            }

            is TextViewValidationData.IsInvalid -> {
                when (validationData.errorMode) {
                    ErrorMode.NEVER -> {
                        field.post { renderValid() }
                    }

                    ErrorMode.ALWAYS_DELAYED -> {
                        // An error is cleared at once if the last input was at most three seconds
                        // ago. For example, with input at t=0, a render at t=2500 clears it, but
                        // at t=3500 any current error stays until the invalid render runs.
                        if (System.currentTimeMillis() - fieldInfo.inputInfo.timestampMillis <= VALID_AFTER_INPUT_MS) {
                            field.post { renderValid() }
                        }
                        // While the field is focused, the error appears only after one second with
                        // no newer render call. When it is not focused, the error is shown as soon
                        // as the posted runnable runs.
                        if (fieldInfo.focusInfo.isInFocus) {
                            pendingInvalidRenderer = Runnable {
                                // This is reset first so that a later render call does not try to
                                // remove a runnable that has already run.
                                pendingInvalidRenderer = null
                                renderInvalid(validationData, fieldInfo.focusInfo)
                            }
                            field.postDelayed(pendingInvalidRenderer, INVALID_VALUE_RENDER_DELAY_MS)
                        } else {
                            field.post { renderInvalid(validationData, fieldInfo.focusInfo) }
                        }
                    }

                    else -> field.post { renderInvalid(validationData, fieldInfo.focusInfo) }
                }
            }
        }
    }

    private fun renderValid() {
        field.clearErrors()
    }

    private fun renderInvalid(result: IsInvalid, focusInfo: FocusInfo) {
        val errorText: String = result.errorText.get(field.context)
        // If the same error is already shown and should stay shown, it is left alone to avoid
        // clearing and re-adding it, which would flicker.
        if (field.getErrors().contains(errorText) &&
            !(result.errorMode == ErrorMode.ONLY_WHEN_NOT_IN_FOCUS && focusInfo.isInFocus)
        ) {
            return
        }
        // For ONLY_WHEN_NOT_IN_FOCUS while focused, this clears the error and adds nothing back.
        field.clearErrors()
        when (result.errorMode) {
            ErrorMode.ALWAYS_IMMEDIATE, ErrorMode.ALWAYS_DELAYED -> {
                field.addError(errorText)
            }
            ErrorMode.ONLY_WHEN_NOT_IN_FOCUS -> {
                if (!focusInfo.isInFocus) {
                    field.addError(errorText)
                }
            }
            else -> {}
        }
    }

    companion object {
        private const val INVALID_VALUE_RENDER_DELAY_MS: Long = 1000
        private const val VALID_AFTER_INPUT_MS: Long = 3000
    }
}
