/*
 * Connects a DigitalCodeWidget to an IBackendDigitalCode in both directions. init seeds the
 * backend with the current text, then forwards each text edit, resend tap, code-complete event and
 * focus change to it. subscribe drives the widget from backend streams on the UI schedulers,
 * within the given scope: focus requests focus the input and show the keyboard, and each glue
 * update sets the widget's visibility, its code state and, when the backend is the text source,
 * its text. The one textWatcher instance is detached while backend text is written, so that write
 * is not sent back to the backend as a user edit.
 */
package com.meldalor.process.core.ui.binding.codeconfirm.frontend

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.core.ui.widget.DigitalCodeWidget
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

class CodeConfirmBinding(
    private val field: DigitalCodeWidget,
    private val backend: IBackendDigitalCode
) : IViewBinding {

    /**
     * Only onTextChanged does work. It is kept in a field so the same instance can be removed and
     * re-added around backend writes in subscribe.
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
        // Pushes any text already in the field before the watcher is attached, so the backend
        // starts from what is on screen.
        backend.syncTextWithFrontend(field.editText.text)
        field.editText.addTextChangedListener(textWatcher)
        field.setOnResendClickListener {
            KeyboardHelper.hideKeyboard(field.editText)
            backend.resendCode()
        }
        field.setOnCodeCompleteListener { backend.onCodeCompleted() }
        // The focus listener is set on the widget itself, not on its editText.
        field.setOnFocusChangeListener { _, hasFocus -> backend.setIsInFocus(hasFocus) }
    }

    override fun subscribe(scope: ScopeProvider) {

        backend
            .rxFocusRequest
            .applyUiSchedulers()
            .subscribeInScope(scope, {
                field.editText.requestFocus()
                KeyboardHelper.showKeyboard(field.editText)
            })

        backend
            .rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, { glue ->

                // Only touch visibility when it actually changes
                field.apply {
                    // The return@apply leaves visibility untouched when the widget is already in
                    // the target state, for example glue visible and widget visible. It only exits
                    // the apply block, so the steps below still run.
                    visibility =
                        if (glue.isVisible) {
                            if (isVisible) return@apply
                            else View.VISIBLE
                        } else {
                            if (isGone) return@apply
                            else View.GONE
                        }
                }

                // A hidden widget keeps whatever code state it last accepted.
                if (glue.isVisible) {
                    field.acceptState(glue.codeState)
                }

                // Text is overwritten only when the backend produced it and it differs from the
                // screen. Text that comes back from the user's own typing carries a different
                // source and is left alone, and equal text causes no needless setText.
                if (glue.fieldInfo.inputInfo.text.source == FieldUpdateSource.BACKEND
                    && field.editText.text.toString() != glue.fieldInfo.inputInfo.text.text
                ) {
                    field
                        .editText
                        .apply {
                            // Without detaching, setText would trigger onTextChanged and send the
                            // backend's own text back through syncTextWithFrontend.
                            removeTextChangedListener(textWatcher)
                            setText(glue.fieldInfo.inputInfo.text.text)
                            addTextChangedListener(textWatcher)
                        }
                }
            })
    }
}
