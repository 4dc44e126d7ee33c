/*
 * Binds a TextView in a DateTimePickerTextInputLayout to an IBackendDateTime. init seeds the
 * backend, sets error display, and forwards picked dates and focus changes. subscribe mirrors each
 * glue into visibility, error rendering and the layout's date. The userHasEverOpenedDialog flag
 * links the dialog callbacks to the renderer.
 */
package com.meldalor.process.core.ui.binding.datetime.frontend

import android.view.View
import android.widget.TextView

import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.datetime.backend.IBackendDateTime
import com.meldalor.process.core.ui.binding.datetime.frontend.renderer.DateTimeTextViewRenderer
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

import java.util.Calendar

class DateTimeBinding2(
    private val field: TextView,
    private val textInputLayout: DateTimePickerTextInputLayout,
    private val backend: IBackendDateTime,
    private val isErrorEnabledInitially: Boolean = false
) : IViewBinding {

    /**
     * Becomes true on the first pick or cancel and is never reset to false.
     */
    private var userHasEverOpenedDialog: Boolean = false

    private val renderer = DateTimeTextViewRenderer(
        field = field,
        textInputLayout = textInputLayout,
        disableErrorWhenEmpty = !isErrorEnabledInitially
    )

    override fun init() {
        backend.setTimestampMillis(textInputLayout.dateTime?.timeInMillis)

        textInputLayout.isErrorEnabled = isErrorEnabledInitially

        textInputLayout.setOnDialogCancelCallback {
            // A cancelled dialog also counts as opened, so the flag flips without the backend
            // value changing.
            userHasEverOpenedDialog = true
        }
        textInputLayout.setOnDatePickedCallback { dateTime: Calendar?, _: DateTimePickerTextInputLayout.Mode, _: Boolean ->
            userHasEverOpenedDialog = true

            // A null Calendar is passed on as a null timestamp.
            backend.setTimestampMillis(dateTime?.timeInMillis)
        }

        field.setOnFocusChangeListener { _, hasFocus ->
            backend.setIsInFocus(hasFocus)
        }
    }

    @Suppress("DuplicatedCode")
    override fun subscribe(scope: ScopeProvider) {
        backend.rxGlue
            .applyUiSchedulers()
            .subscribeInScope(scope, { glue ->

                if (glue.isVisible) {
                    if (!textInputLayout.isVisible) {
                        textInputLayout.visibility = View.VISIBLE
                    }
                } else {
                    if (!textInputLayout.isGone) {
                        textInputLayout.visibility = View.GONE
                    }
                }

                // Unlike DateTimeBinding, rendering runs even while hidden, and it reads the
                // flag's value at the moment each glue is emitted.
                renderer.render(
                    userHasEverOpenedDialog = userHasEverOpenedDialog,
                    validationData = glue.validationData
                )

                // The millis are turned into a Calendar in the default time zone only when they
                // differ from the layout's date, and a null timestamp leaves the layout unchanged.
                if (glue.timestampMillis != null && glue.timestampMillis != textInputLayout.dateTime?.timeInMillis) {
                    val calendar = Calendar.getInstance().also {
                        it.timeInMillis = glue.timestampMillis
                    }
                    textInputLayout.setDateTime(calendar)
                }
            })
    }
}
