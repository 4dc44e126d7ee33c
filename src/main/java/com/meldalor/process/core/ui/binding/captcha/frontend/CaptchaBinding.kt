/*
 * Connects a CaptchaWidget and an IBackendCaptcha in both directions. init sends view input to the
 * backend: typed text, focus changes and captcha requests. subscribe, which needs a scope, applies
 * backend emissions on the UI scheduler: focus requests move focus, and each glue sets visibility,
 * renders text and errors, and hands the captcha state to the widget. One text watcher serves both
 * directions and is detached while backend text is written, so that text is not sent back as user
 * input.
 */
package com.meldalor.process.core.ui.binding.captcha.frontend

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.process.core.ui.binding.captcha.backend.IBackendCaptcha
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.core.ui.binding.text.frontend.renderer.TextViewRenderer
import com.meldalor.process.core.ui.widget.CaptchaWidget
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

internal class CaptchaBinding(
    private val field: CaptchaWidget,
    private val backend: IBackendCaptcha
) : IViewBinding {

    private val renderer = TextViewRenderer(
        field = field.captchaEt,
        textInputLayout = field.captchaIl
    )

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Each keystroke reports the text to the backend as frontend input and clears the widget's
        // error.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            backend.syncTextWithFrontend(s)
            field.showError(null)
        }
    }

    override fun init() {
        // Seeds the backend with the field's current text before the watcher is attached, so both
        // sides start equal.
        backend.syncTextWithFrontend(field.captchaEt.text.toString())
        field.setOnCaptchaRequestedListener { backend.requestCaptcha() }
        field.captchaEt.addTextChangedListener(textWatcher)
        field.captchaEt.setOnFocusChangeListener { _, hasFocus -> backend.setIsInFocus(hasFocus) }
    }

    override fun subscribe(scope: ScopeProvider) {
        backend.rxFocusRequest
            .applyUiSchedulers()
            .subscribeInScope(scope, {
                field.captchaEt.requestFocus()
            })

        backend.rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, { glue ->
                with(field as View) {
                    if (glue.isVisible) {
                        // Visibility is assigned only when it differs from the current one.
                        if (!isVisible) visibility = View.VISIBLE // show
                    } else {
                        if (!isGone) visibility = View.GONE
                    }
                }

                renderer.render(
                    fieldInfo = glue.fieldInfo,
                    validationData = glue.validationData
                )

                // Text last written by the user is left alone; only backend-sourced text is pushed
                // into the view.
                val frontendHasNotBeenUpdatedManually =
                    glue.fieldInfo.inputInfo.text.source == FieldUpdateSource.BACKEND
                if (frontendHasNotBeenUpdatedManually) {
                    val frontendText = field.captchaEt.text.toString()
                    val newText = glue.fieldInfo.inputInfo.text.text
                    // Skips setText when the view already shows the same text.
                    val canBeUpdated = frontendText != newText
                    if (canBeUpdated) {
                        // Without detaching, setText would fire onTextChanged, resend the text as
                        // FRONTEND and clear the error.
                        field.captchaEt.removeTextChangedListener(textWatcher)
                        field.captchaEt.setText(newText)
                        field.captchaEt.addTextChangedListener(textWatcher)
                    }
                }

                // Captcha state reaches the widget only while the field is shown.
                if (glue.isVisible) {
                    field.acceptState(glue.captchaState)
                }
            })
    }
}
