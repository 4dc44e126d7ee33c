/*
 * Implements FormManager.ViewGlue on a material TextInputLayout, using its own helper-text and
 * error slots. Texts are kept in insertion-ordered sets without duplicates. Each add enables the
 * slot and shows every stored text joined by newlines, and each clear empties the set, drops the
 * text and disables the slot.
 */
package com.meldalor.form.ui.widget.internal.glue

import com.meldalor.sdk.form.FormManager
import com.google.android.material.textfield.TextInputLayout

internal class TextInputLayoutGlueHelper : FormManager.ViewGlue {

    /**
     * Must be set by init before any add or clear call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputLayout: TextInputLayout

    private val helperTexts: MutableSet<CharSequence> = mutableSetOf()
    private val errorTexts: MutableSet<CharSequence> = mutableSetOf()

    fun init(inputLayout: TextInputLayout) {
        this.inputLayout = inputLayout
    }

    override fun getHelperTexts(): Collection<CharSequence> = helperTexts

    override fun addHelperTexts(helperText: CharSequence?) {
        if (helperText == null) return

        helperTexts += helperText
        inputLayout.apply {
            isHelperTextEnabled = true
            setHelperText(helperTexts.joinToString("\n"))
        }
    }

    override fun clearHelperTexts() {
        helperTexts.clear()
        inputLayout.helperText = null
        inputLayout.isHelperTextEnabled = false
    }

    override fun getErrors(): Collection<CharSequence> = errorTexts

    override fun addError(errorText: CharSequence?) {
        if (errorText == null) return

        errorTexts += errorText
        inputLayout.apply {
            isErrorEnabled = true
            error = errorTexts.joinToString("\n")
        }
    }

    override fun clearErrors() {
        errorTexts.clear()
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
    }
}
