/*
 * Connects a FormDatePicker to an IBackendDateTime in both directions. init pushes the picker's
 * current timestamp, its later changes and its focus changes to the backend. subscribe applies
 * each glue emission back to the view on the UI schedulers, so init should run first to give the
 * backend the view's starting value.
 */
package com.meldalor.process.core.ui.binding.datetime.frontend

import android.view.View

import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.view.input.FormDatePicker
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.datetime.backend.IBackendDateTime
import com.meldalor.process.core.ui.binding.datetime.frontend.renderer.FormDatePickerRenderer
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

@Deprecated("Deprecated in favor of DateTimeBinding2")
class DateTimeBinding(
    private val field: FormDatePicker,
    private val backend: IBackendDateTime,
) : IViewBinding {

    private val renderer = FormDatePickerRenderer(field)

    override fun init() {
        // Seeds the backend with the picker's current value before any change callback is
        // registered.
        backend.setTimestampMillis(field.timestampMs)

        field.setOnTimestampChangedCallback {
            backend.setTimestampMillis(it)
        }

        field.inputEt.setOnFocusChangeListener { _, hasFocus ->
            backend.setIsInFocus(hasFocus)
        }
    }

    override fun subscribe(scope: ScopeProvider) {
        backend.rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, { glue ->

                if (glue.isVisible) {
                    // Visibility is written only when it differs from the glue, which avoids
                    // redundant view updates.
                    if (!field.isVisible) {
                        field.visibility = View.VISIBLE
                    }
                } else {
                    if (!field.isGone) {
                        field.visibility = View.GONE
                    }
                }

                // A null timestamp never clears the picker, and an equal one is skipped so the
                // view is not reset to the value it just reported.
                if (glue.timestampMillis != null && glue.timestampMillis != field.timestampMs) {
                    field.setTimestampMs(glue.timestampMillis)
                }

                if (glue.isVisible) {
                    renderer.render(glue.focusInfo, glue.validationData)
                }
            })
    }
}
