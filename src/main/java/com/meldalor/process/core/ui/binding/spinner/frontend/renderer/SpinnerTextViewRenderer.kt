/*
 * Shows or clears the error on an optional TextInputLayout for a spinner field, using the
 * validation result and whether the user has opened the picker dialog. Each render call posts its
 * work to the field's message queue instead of touching the view right away, so the posted updates
 * run in call order and the latest one decides what is shown.
 */
package com.meldalor.process.core.ui.binding.spinner.frontend.renderer

import android.widget.TextView
import com.meldalor.process.core.ui.binding.spinner.common.SpinnerValidationData
import com.google.android.material.textfield.TextInputLayout

internal class SpinnerTextViewRenderer(
    private val field: TextView,
    private val textInputLayout: TextInputLayout? = null,
    private val disableErrorWhenEmpty: Boolean = false
) {

    private var pendingInvalidRenderer: Runnable? = null

    fun render(
        userHasEverOpenedDialog: Boolean,
        validationData: SpinnerValidationData
    ) {
        pendingInvalidRenderer?.let(field::removeCallbacks)
        pendingInvalidRenderer = null

        when (validationData) {
            is SpinnerValidationData.IsValid -> {
                // Posting defers the change until the view's handler runs, so it is applied in
                // order after any renders posted earlier.
                field.post { renderValid() }
            }
            is SpinnerValidationData.IsInvalid -> when (validationData.errorMode) {
                SpinnerValidationData.IsInvalid.ErrorMode.NEVER -> field.post { renderValid() }
                else -> field.post { renderInvalid(validationData, userHasEverOpenedDialog) }
            }
        }
    }

    private fun renderValid() {
        textInputLayout?.error = null
        // Collapsing the error area happens only when the flag is set; otherwise the layout keeps
        // its error space after the error is cleared.
        if (disableErrorWhenEmpty) textInputLayout?.isErrorEnabled = false
    }

    private fun renderInvalid(
        result: SpinnerValidationData.IsInvalid,
        userHasEverOpenedDialog: Boolean
    ) {
        // The error text is resolved against the field's context, which allows it to be a resource
        // rather than a literal string.
        val errorText = result.errorText.get(field.context)
        when (result.errorMode) {
            SpinnerValidationData.IsInvalid.ErrorMode.NEVER -> {
            }
            // In this mode the error stays hidden until the dialog has been opened at least once,
            // and before that it is actively cleared.
            SpinnerValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK -> {
                if (userHasEverOpenedDialog) {
                    textInputLayout?.error = errorText
                } else {
                    renderValid()
                }
            }
            else -> {
                // Any other mode shows the error as soon as the data is invalid, whether or not
                // the dialog was ever opened.
                textInputLayout?.error = errorText
            }
        }
    }
}
