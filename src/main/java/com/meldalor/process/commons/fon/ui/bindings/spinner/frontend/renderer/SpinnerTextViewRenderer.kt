/*
 * Shows or clears the error on a spinner's text input layout, based on validation data. render
 * does not change the layout directly; it posts the update to the field, so the change runs later
 * on the view's UI thread. IsValid and the NEVER error mode render as valid.
 * ALWAYS_AFTER_INITIAL_PICK shows the error only after the user has picked an option, and every
 * other error mode shows it at once. If no layout is given, error writes are skipped.
 */
package com.meldalor.process.commons.fon.ui.bindings.spinner.frontend.renderer

import android.widget.TextView

import com.meldalor.process.commons.ui.binding.spinner.common.SpinnerValidationData
import com.google.android.material.textfield.TextInputLayout

class SpinnerTextViewRenderer(
    private val field: TextView,
    private val textInputLayout: TextInputLayout? = null,
    private val disableErrorWhenEmpty: Boolean = false
) {

    private var pendingInvalidRenderer: Runnable? = null

    fun render(
        userHasEverOpenedDialog: Boolean,
        validationData: SpinnerValidationData
    ) {
        pendingInvalidRenderer?.let { field.removeCallbacks(it) }
        pendingInvalidRenderer = null
        when (validationData) {
            is SpinnerValidationData.IsValid ->
                field.post { renderValid() }
            is SpinnerValidationData.IsInvalid ->
                when (validationData.errorMode) {
                    SpinnerValidationData.IsInvalid.ErrorMode.NEVER -> {
                        field.post { renderValid() }
                    }
                    else -> {
                        // The pick flag's value is captured when the runnable is posted, not when
                        // it runs.
                        field.post { renderInvalid(validationData, userHasEverOpenedDialog) }
                    }
                }
        }
    }

    private fun renderValid() {
        textInputLayout?.error = null
        // With disableErrorWhenEmpty set, the error area is switched off as well as cleared;
        // otherwise it stays enabled with no text.
        if (disableErrorWhenEmpty) textInputLayout?.isErrorEnabled = false
    }

    private fun renderInvalid(result: SpinnerValidationData.IsInvalid, userHasEverOpenedDialog: Boolean) {
        // The error text is resolved against the field's context only when the posted work runs.
        val errorText = result.errorText.get(field.context)
        when (result.errorMode) {
            SpinnerValidationData.IsInvalid.ErrorMode.NEVER -> {}
            // Before the first pick, this mode goes through renderValid, so it also disables the
            // error area when configured to.
            SpinnerValidationData.IsInvalid.ErrorMode.ALWAYS_AFTER_INITIAL_PICK -> {
                if (userHasEverOpenedDialog) {
                    textInputLayout?.error = errorText
                } else {
                    renderValid()
                }
            }
            else -> {
                // Any other mode shows the error immediately, whether or not the user has picked.
                textInputLayout?.error = errorText
            }
        }
    }
}
