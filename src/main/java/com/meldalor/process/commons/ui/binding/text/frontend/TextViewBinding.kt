/*
 * Binds a TextView, optionally wrapped in a TextInputLayout, to an IBackendTextView in both
 * directions. init seeds the backend with the view's current text and input filters. It then
 * attaches a watcher that sends each converted edit to the backend, and a focus listener that
 * reports focus. subscribe follows the backend's rxGlue on the UI schedulers and applies
 * visibility, error rendering through TextViewRenderer, backend-sourced text and filters, and
 * focus requests to the view.
 */
package com.meldalor.process.commons.ui.binding.text.frontend

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.process.commons.R
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.commons.ui.binding.text.frontend.renderer.TextViewRenderer
import com.google.android.material.textfield.TextInputLayout
import com.uber.autodispose.ScopeProvider

/**
 * valueConverter shapes the text sent to the backend and the current text compared with backend
 * text; by default it returns its input unchanged.
 */
open class TextViewBinding(
    private val field: TextView,
    private val backend: IBackendTextView,
    private val valueConverter: (CharSequence) -> CharSequence = { it },
    private val textInputLayout: TextInputLayout? = null,
    private val isErrorEnabledInitially: Boolean = false
) : IViewBinding {

    // Error calls go to textInputLayout and do nothing when it is null; when errors start
    // disabled, every valid render switches the error area off again.
    private val renderer = TextViewRenderer(
        field = field,
        errorContainer = object : TextViewRenderer.ErrorContainer {
            override fun setError(error: String?) {
                textInputLayout?.error = error
                // After the error is set, the layout's error TextView is looked up by its material
                // id and restyled to no font padding and 12 sp; a null lookup skips the restyle.
                textInputLayout?.findViewById<TextView>(R.id.textinput_error)?.apply {
                    includeFontPadding = false
                    textSize = ERROR_TEXT_SIZE
                }
            }

            override fun setErrorEnabled(isErrorEnabled: Boolean) {
                textInputLayout?.isErrorEnabled = isErrorEnabled
            }

        },
        disableErrorWhenEmpty = !isErrorEnabledInitially
    )

    /**
     * Set a little bit lower text and error
     */

    override fun init() {
        textInputLayout?.isErrorEnabled = isErrorEnabledInitially
        // The cast throws if the field's parent uses layout params that are not
        // MarginLayoutParams.
        val layoutParams = field.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, layoutParams.topMargin, layoutParams.bottomMargin, -10)
        field.layoutParams = layoutParams
        // prime text
        if (backend.text == null) backend.syncTextWithFrontend(valueConverter(field.text))
        if (backend.inputFilters == null) {
            val inputFilters = (field as? EditText)?.filters?.asList() ?: emptyList()
            backend.syncInputFiltersWithFrontend(inputFilters)
        }
        // listen for changes
        field.addTextChangedListener(textWatcher)
        // make sure current focus listener is called first and base binding part second
        val currentFocusListener = field.onFocusChangeListener
        // The earlier listener is captured once here; a listener set on the field after init
        // replaces this wrapper.
        field.setOnFocusChangeListener { v, hasFocus ->
            currentFocusListener?.onFocusChange(v, hasFocus)
            backend.setIsInFocus(hasFocus)
        }
    }

    override fun subscribe(scope: ScopeProvider) {
        backend.rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, onNext = { glue ->
                val view = textInputLayout ?: field
                if (glue.isVisible) {
                    // Visibility is written only when it differs, and it targets the layout when
                    // present so the whole input hides together.
                    if (!view.isVisible) view.visibility = View.VISIBLE
                } else {
                    if (!view.isGone) view.visibility = View.GONE
                }
                renderer.render(glue.fieldInfo, glue.validationData)

                if (glue.fieldInfo.inputInfo.text.source == FieldUpdateSource.BACKEND) {
                    // we have to update
                    val externalText = glue.fieldInfo.inputInfo.text.text
                    // The current text is converted like outgoing text, so equal values are
                    // skipped and the cursor is left where it is.
                    val currentText = valueConverter(field.text.toString())
                    if (currentText != externalText) {
                        // The watcher is detached while backend text is written so the change is
                        // not sent back to the backend as user input.
                        field.removeTextChangedListener(textWatcher)
                        setText(externalText)
                        field.addTextChangedListener(textWatcher)
                    }
                }

                // apply new InputFilters
                val newInputFiltersUpdate = glue.fieldInfo.inputFiltersInfo?.inputFiltersUpdate
                if (newInputFiltersUpdate?.source == FieldUpdateSource.BACKEND) {
                    (field as? EditText)?.apply {
                        filters = newInputFiltersUpdate.inputFilters.toTypedArray()
                    }
                }

                // request focus only when the backend wants it and the field does not have it yet
                if (glue.fieldInfo.focusInfo.isInFocus && !field.isFocused) {
                    field.requestFocus()
                }
            })
    }

    // Open for subclasses; both branches move an EditText's cursor to the end of the new text.
    protected open fun setText(text: CharSequence) {
        if (textInputLayout == null) {
            field.text = text
            (field as? EditText)?.setSelection(text.length)
        } else {
            val hintOldState = textInputLayout.isHintAnimationEnabled
            // disable hint animation while the text is replaced
            textInputLayout.isHintAnimationEnabled = false
            field.text = text
            (field as? EditText)?.setSelection(text.length)
            // restore the previous hint animation state
            textInputLayout.isHintAnimationEnabled = hintOldState
        }
    }

    // Pushes the converted text to the backend on every change made while it is attached.
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            backend.syncTextWithFrontend(valueConverter(text))
        }

        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
    }

    companion object {
        private const val ERROR_TEXT_SIZE = 12f
    }
}
