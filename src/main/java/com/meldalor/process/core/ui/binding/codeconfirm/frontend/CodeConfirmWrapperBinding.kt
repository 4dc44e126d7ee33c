/*
 * Connects a DigitalCodeWrapper to an IBackendDigitalCode, following the same flow as the plain
 * widget binding. Text edits, resend taps, code completion and focus changes go to the backend,
 * and focus requests and glue updates come back on the UI schedulers. Keyboard and visibility
 * handling are delegated to wrapper methods. The watcher is attached through the wrapper but
 * detached and re-attached directly on pinWidget when backend text is written.
 */
package com.meldalor.process.core.ui.binding.codeconfirm.frontend

import android.text.Editable
import android.text.TextWatcher
import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.core.ui.widget.DigitalCodeWrapper
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

class CodeConfirmWrapperBinding(
    private val field: DigitalCodeWrapper,
    private val backend: IBackendDigitalCode
) : IViewBinding {

    /**
     * A single instance, so it can be removed and re-added around backend writes.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            backend.syncTextWithFrontend(s)
        }
    }

    override fun init() {
        // Seeds the backend with the wrapper's current code before listening for changes.
        backend.syncTextWithFrontend(field.digitalCode)
        field.addTextChangedListener(textWatcher)
        field.setOnResendClickListener {
            field.hideKeyboard()
            backend.resendCode()
        }
        field.setOnCodeCompleteListener { backend.onCodeCompleted() }
        // Focus is tracked on pinWidget, the same view whose text is compared and replaced below.
        field.pinWidget.setOnFocusChangeListener { _, hasFocus -> backend.setIsInFocus(hasFocus) }
    }

    override fun subscribe(scope: ScopeProvider) {
        backend
            .rxFocusRequest
            .applyUiSchedulers()
            .subscribeInScope(scope, {
                field.requestFocusAndShowKeyboard()
            })

        backend
            .rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, { glue ->

                field.visibleOrGone(glue.isVisible)

                // Replaces the text only for backend-sourced values that differ from pinWidget.
                // Unlike the plain binding, this runs before the code state is applied.
                if (glue.fieldInfo.inputInfo.text.source == FieldUpdateSource.BACKEND
                    && field.pinWidget.text.toString() != glue.fieldInfo.inputInfo.text.text
                ) {
                    field
                        .pinWidget
                        .apply {
                            // Detaching prevents setText from reporting the backend's own text
                            // back to it.
                            removeTextChangedListener(textWatcher)
                            setText(glue.fieldInfo.inputInfo.text.text)
                            addTextChangedListener(textWatcher)
                        }
                }

                // State is applied only while visible; a hidden wrapper keeps its last state.
                if (glue.isVisible) {
                    field.acceptState(glue.codeState)
                }
            })
    }
}
