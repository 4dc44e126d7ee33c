/*
 * Connects a captcha widget to its backend model in both directions. init seeds the backend with
 * the widget's text and filters and forwards edits, focus changes and captcha refresh taps.
 * subscribe applies backend glue for the given scope: visibility, error rendering, backend-sourced
 * text and filters, and captcha state. Text the backend echoes back is pushed into the field with
 * the text watcher detached, so it is not re-sent as a user edit.
 */
package com.meldalor.process.commons.fon.ui.bindings.captcha.frontend

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.process.commons.fon.ui.widget.CaptchaWidget
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.captcha.backend.IBackendCaptcha
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.meldalor.process.commons.ui.binding.text.frontend.renderer.TextViewRenderer
import com.uber.autodispose.ScopeProvider

internal class CaptchaBinding(
    private val field: CaptchaWidget,
    private val backend: IBackendCaptcha
) : IViewBinding {

    /**
     * Receives true until the renderer has called setError at least once, with any value including
     * null.
     */
    var onCaptchaRequestedListener: ((isFirstFetch: Boolean) -> Unit)? = null

    private var isFirstFetch = true

    private val renderer = TextViewRenderer(
        field.captchaEt,
        object : TextViewRenderer.ErrorContainer {

            // Any setError call ends the first-fetch state, even one that clears the error.
            override fun setError(error: String?) {
                isFirstFetch = false
                field.showError(error)
            }

            override fun setErrorEnabled(isErrorEnabled: Boolean) {
                field.captchaIl.isErrorEnabled = isErrorEnabled
            }
        }
    )

    private val textWatcher = object : TextWatcher {

        // Each keystroke is sent to the backend, and any shown error is cleared as soon as the
        // user edits.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            backend.syncTextWithFrontend(s)
            field.showError(null)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun afterTextChanged(s: Editable?) {
            // no-op
        }
    }

    override fun init() {
        // The backend is seeded from the widget only when it holds no text yet, so text it already
        // has is not overwritten.
        if (backend.text == null) {
            val initialValue = field.captchaEt.text.toString()
            backend.syncTextWithFrontend(initialValue)
        }
        if (backend.inputFilters == null) {
            // A null filters array becomes an empty list.
            val filters = field.captchaEt.filters?.asList() ?: emptyList()
            backend.syncInputFiltersWithFrontend(filters)
        }
        field.setOnCaptchaRequestedListener {
            // The listener sees the flag before the backend starts the captcha request.
            onCaptchaRequestedListener?.invoke(isFirstFetch)
            backend.requestCaptcha()
        }
        field.captchaEt.addTextChangedListener(textWatcher)
        field.captchaEt.setOnFocusChangeListener { _, hasFocus -> backend.setIsInFocus(hasFocus) }
    }

    override fun subscribe(scope: ScopeProvider) {
        backend.rxFocusRequest
            .applyUiSchedulers()
            .subscribeInScope(scope, onNext = {
                field.captchaEt.requestFocus()
            })

        // Each glue emission fully re-applies the field state from the backend.
        backend.rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, onNext = { glue ->
                with(field) {
                    // Visibility is assigned only when it differs from the current state.
                    if (glue.isVisible) {
                        if (!isVisible) {
                            visibility = View.VISIBLE
                        }
                    } else {
                        if (!isGone) {
                            visibility = View.GONE
                        }
                    }
                }
                renderer.render(glue.fieldInfo, glue.validationData)
                if (glue.fieldInfo.inputInfo.text.source == FieldUpdateSource.BACKEND) {
                    // Only backend-sourced text is copied into the widget, and only when it
                    // differs, which avoids resetting the cursor on the user's own edits.
                    val frontendValue = field.captchaEt.text.toString()
                    val backendValue = glue.fieldInfo.inputInfo.text.text
                    if (frontendValue != backendValue) {
                        field.captchaEt.run {
                            // Without detaching the watcher, setText would fire onTextChanged,
                            // send the value back as a frontend edit and clear the error.
                            removeTextChangedListener(textWatcher)
                            setText(backendValue)
                            addTextChangedListener(textWatcher)
                        }
                    }
                }
                val inputFiltersUpdate = glue.fieldInfo.inputFiltersInfo?.inputFiltersUpdate
                if (inputFiltersUpdate?.source == FieldUpdateSource.BACKEND) {
                    // Filters are only overwritten when the backend sets them, not when they came
                    // from the widget.
                    field.captchaEt.filters = inputFiltersUpdate.inputFilters.toTypedArray()
                }
                if (glue.isVisible) field.acceptState(glue.captchaState)
            })
    }
}
