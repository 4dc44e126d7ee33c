/*
 * Shows or clears the date-time field's error on an optional TextInputLayout based on a validation
 * result. Each update is deferred with TextView.post, so it runs later on the view's message queue
 * rather than inside the caller.
 */
package com.meldalor.process.commons.fon.ui.bindings.datetime.frontend.renderer

import android.widget.TextView
import com.meldalor.process.commons.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.google.android.material.textfield.TextInputLayout

class DateTimeTextViewRenderer(
    private val field: TextView,
    private val textInputLayout: TextInputLayout? = null,
    private val disableErrorWhenEmpty: Boolean = false
) {

    private var pendingInvalidRenderer: Runnable? = null

    /**
     * The outcome is chosen now but applied in a posted runnable. A result with error mode NEVER
     * is drawn exactly like a valid one, so that mode never shows an error through this path.
     */
    fun render(
        userHasEverOpenedDialog: Boolean,
        validationData: DateTimeTextViewValidationData
    ) {
        pendingInvalidRenderer?.let(field::removeCallbacks)
        pendingInvalidRenderer = null

        when (validationData) {
            is DateTimeTextViewValidationData.IsValid -> field.post { renderValid() }
            is DateTimeTextViewValidationData.IsInvalid -> when (validationData.errorMode) {
                DateTimeTextViewValidationData.IsInvalid.ErrorMode.NEVER -> {
                    field.post { renderValid() }
                }
                else -> {
                    field.post { renderInvalid(validationData, userHasEverOpenedDialog) }
                }
            }
        }
    }

    /**
     * Clears the error text, and turns error display off on the layout only when
     * disableErrorWhenEmpty is set. Without a layout, both steps do nothing.
     */
    private fun renderValid() {
        textInputLayout?.error = null
        if (disableErrorWhenEmpty) {
            textInputLayout?.isErrorEnabled = false
        }
    }

    private fun renderInvalid(
        result: DateTimeTextViewValidationData.IsInvalid,
        userHasEverOpenedDialog: Boolean
    ) {
        // The message is resolved with the view's context before the mode is checked, so it is
        // built even when it will not be shown.
        val errorMessage = result.errorText.get(field.context)
        when (result.errorMode) {
            DateTimeTextViewValidationData.IsInvalid.ErrorMode.NEVER -> Unit
            // The error appears only once the user has opened the dialog. Before that the field is
            // drawn as valid, so an invalid value on first display stays clean.
            DateTimeTextViewValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK -> {
                if (userHasEverOpenedDialog) {
                    textInputLayout?.error = errorMessage
                } else {
                    renderValid()
                }
            }
            else -> {
                textInputLayout?.error = errorMessage
            }
        }
    }
}
