/*
 * Shows or clears the validation error of a date/time text field on its optional TextInputLayout,
 * based on the latest validation result and whether the user has ever opened the picker dialog.
 * Each render call posts the change to the view's message queue, so it is applied later on the UI
 * thread, in posting order, and the last call wins.
 */
package com.meldalor.process.core.ui.binding.datetime.frontend.renderer

import android.widget.TextView
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.google.android.material.textfield.TextInputLayout

/**
 * When textInputLayout is null, every error update below does nothing, because each one goes
 * through a safe call.
 */
class DateTimeTextViewRenderer(
        private val field: TextView,
        private val textInputLayout: TextInputLayout? = null,
        private val disableErrorWhenEmpty: Boolean = false
) {

    private var pendingInvalidRenderer: Runnable? = null

    fun render(userHasEverOpenedDialog: Boolean, validationData: DateTimeTextViewValidationData) {
        pendingInvalidRenderer?.let { field.removeCallbacks(it) }
        pendingInvalidRenderer = null
        when (validationData) {
            is DateTimeTextViewValidationData.IsValid -> {
                field.post(object : java.lang.Runnable {
                    override fun run() {
                        renderValid()
                    }
                })
            }
            is DateTimeTextViewValidationData.IsInvalid -> {
                // The NEVER mode is treated like a valid result, so any error shown earlier is
                // cleared.
                when (validationData.errorMode) {
                    DateTimeTextViewValidationData.IsInvalid.ErrorMode.NEVER -> field.post(object : java.lang.Runnable {
                        override fun run() {
                            renderValid()
                        }
                    })
                    else -> field.post(object : java.lang.Runnable {
                        override fun run() {
                            renderInvalid(validationData, userHasEverOpenedDialog)
                        }
                    })
                }
            }
        }
    }

    private fun renderValid() {
        textInputLayout?.error = null
        // Turning error display off removes the error line entirely instead of only blanking its
        // text.
        if (disableErrorWhenEmpty) {
            textInputLayout?.isErrorEnabled = false
        }
    }

    private fun renderInvalid(result: DateTimeTextViewValidationData.IsInvalid, userHasEverOpenedDialog: Boolean) {
        // The message is resolved before the mode is checked, so it is built even when the mode
        // ends up not showing it.
        val errorMessage = result.errorText.get(field.context)
        when (result.errorMode) {
            DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS -> textInputLayout?.error = errorMessage
            DateTimeTextViewValidationData.IsInvalid.ErrorMode.NEVER -> return
            DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK -> {
                // Until the dialog has been opened once, an invalid value is shown as valid, so a
                // fresh form shows no red error.
                if (userHasEverOpenedDialog) {
                    textInputLayout?.error = errorMessage
                } else {
                    renderValid()
                }
            }
        }
    }
}
