/*
 * Keeps a TextView and its text backend in step in both directions. Call init first: it sends the
 * current text to the backend, then adds a watcher that forwards each edit through valueConverter,
 * and it reports focus changes. After that, subscribe applies each backend state on the UI
 * schedulers. That covers visibility, rendering, overwriting text that the backend changed, and
 * requesting focus.
 */
package com.meldalor.process.core.ui.binding.text.frontend

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.core.ui.binding.text.frontend.renderer.TextViewRenderer
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.google.android.material.textfield.TextInputLayout
import com.uber.autodispose.ScopeProvider

internal open class TextViewBinding(
    private val field: TextView,
    private val backend: IBackendTextView,
    private val valueConverter: (CharSequence) -> CharSequence = { it },
    private val textInputLayout: TextInputLayout? = null,
    private val isErrorEnabledInitially: Boolean = false
) : IViewBinding {
    private val renderer: TextViewRenderer = TextViewRenderer(
        field, textInputLayout, !isErrorEnabledInitially
    )

    private val textWatcher: TextWatcher = object : TextWatcher {
        @Override
        override fun afterTextChanged(s: Editable) {
        }

        @Override
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        @Override
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // This fires on every change, including text set from code while the watcher is
            // attached, which is why subscribe detaches it around its own writes.
            backend.syncTextWithFrontend(valueConverter(s))
        }
    }

    @Override
    override fun init() {
        if (textInputLayout != null) {
            textInputLayout.isErrorEnabled = isErrorEnabledInitially
        }
        // The text is synced once before the watcher is added, so text already in the field
        // reaches the backend even though no change event fires for it.
        backend.syncTextWithFrontend(valueConverter(field.text))
        field.addTextChangedListener(textWatcher)
        field.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> backend.setIsInFocus(hasFocus) }
    }

    @Override
    override fun subscribe(scope: ScopeProvider) {
        backend.rxGlue.applyUiSchedulers().subscribeInScope(scope, { glue ->
            val target: View = textInputLayout ?: field

            // The layout, when given, is shown or hidden instead of the bare field, and visibility
            // is written only when it actually differs.
            if (glue.isVisible) {
                if (!target.isVisible) {
                    target.visibility = View.VISIBLE
                }
            } else if (!target.isGone) {
                target.visibility = View.GONE
            }
            renderer.render(glue.fieldInfo, glue.validationData)
            // Only backend-originated text is pushed into the view. The comparison uses the
            // converted field text: with a converter that strips spaces, "1 2" equals "12" and
            // nothing is rewritten.
            if (glue.fieldInfo.inputInfo.text.source == FieldUpdateSource.BACKEND) {
                val textInField: CharSequence = valueConverter(field.text.toString())
                if (textInField != glue.fieldInfo.inputInfo.text.text) {
                    // Detach the watcher so the backend's own text is not synced back to it
                    field.removeTextChangedListener(textWatcher)
                    setText(glue.fieldInfo.inputInfo.text.text)
                    field.addTextChangedListener(textWatcher)
                }
            }
            // Focus is requested here but never cleared.
            if (glue.fieldInfo.focusInfo.isInFocus && !field.isFocused) {
                field.requestFocus()
            }
        })
    }

    protected open fun setText(text: CharSequence) {
        if (textInputLayout == null) {
            field.text = text
        } else {
            // Hint animation is switched off for the write and then restored, so setting text from
            // code does not animate the floating hint.
            val animate: Boolean = textInputLayout.isHintAnimationEnabled()
            textInputLayout.isHintAnimationEnabled = false
            field.text = text
            textInputLayout.isHintAnimationEnabled = animate
        }
    }
}
