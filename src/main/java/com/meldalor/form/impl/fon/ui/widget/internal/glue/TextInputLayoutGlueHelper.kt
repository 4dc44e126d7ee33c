/*
 * Keeps helper and error texts for one TextInputLayout in insertion-ordered sets. Each add turns
 * the matching feature on and shows the whole set joined by newlines. Clearing empties the set,
 * removes the text and turns the feature off. init must run before any add or clear, because
 * reading the unset lateinit layout throws.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.glue

import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.google.android.material.textfield.TextInputLayout

class TextInputLayoutGlueHelper : FormManager.ViewGlue {
    private lateinit var inputLayout: TextInputLayout

    private val helperTextSet: MutableSet<CharSequence> = mutableSetOf()
    private val errorTextSet: MutableSet<CharSequence> = mutableSetOf()

    fun init(inputLayout: TextInputLayout) {
        this.inputLayout = inputLayout
    }

    override fun getHelperTexts(): Collection<CharSequence> = helperTextSet

    override fun addHelperTexts(helperText: CharSequence?) {
        helperText ?: return
        helperTextSet.add(helperText)
        inputLayout.apply {
            // The feature is enabled before the text is set. clearHelperTexts works in reverse
            // order, nulling the text before disabling the feature.
            isHelperTextEnabled = true
            this.helperText = helperTextSet.joinToString("\n")
        }
    }

    override fun clearHelperTexts() {
        helperTextSet.clear()
        inputLayout.apply {
            helperText = null
            isHelperTextEnabled = false
        }
    }

    override fun getErrors(): Collection<CharSequence> = errorTextSet

    override fun addError(errorText: CharSequence?) {
        errorText ?: return
        errorTextSet.add(errorText)
        inputLayout.isErrorEnabled = true
        inputLayout.error = errorTextSet.joinToString("\n")
    }

    override fun clearErrors() {
        errorTextSet.clear()
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
    }
}
