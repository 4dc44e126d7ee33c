/*
 * Binds a date/time picker field to a backend that holds a timestamp in milliseconds. `init` sends
 * the layout's current date (or null), sets the initial error flag, and forwards picks and focus
 * changes. Its callbacks also record in `userHasEverOpenedDialog` that the user finished the
 * dialog. `subscribe` is called on each glue: it toggles the layout's visibility, renders
 * validation through the renderer using that shared flag, and copies a non-null backend timestamp
 * into the layout when it differs.
 */
package com.meldalor.process.commons.fon.ui.bindings.datetime.frontend

import android.view.View
import android.widget.TextView

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.impl.fon.ui.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.process.commons.fon.ui.bindings.datetime.frontend.renderer.DateTimeTextViewRenderer
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.datetime.backend.IBackendDateTime
import com.uber.autodispose.ScopeProvider

import java.util.Calendar

class DateTimeBinding(
    private val field: TextView,
    private val textInputLayout: DateTimePickerTextInputLayout,
    private val backend: IBackendDateTime,
    private val isErrorEnabledInitially: Boolean = false,
) : IViewBinding {

    /**
     * Set to true after the first cancel or pick and never reset. It is passed to the renderer on
     * every glue.
     */
    private var userHasEverOpenedDialog: Boolean = false

    // Отрисовщик состояния валидации поля
    private val renderer = DateTimeTextViewRenderer(
        field = field,
        textInputLayout = textInputLayout,
        disableErrorWhenEmpty = !isErrorEnabledInitially,
    )

    override fun init() {
        val initialTimestampMillis = textInputLayout.dateTime?.timeInMillis
        backend.setTimestampMillis(initialTimestampMillis)

        textInputLayout.setErrorEnabled(isErrorEnabledInitially)

        // A cancel counts as having opened the dialog, even when no date was chosen.
        textInputLayout.setOnDialogCancelCallback {
            userHasEverOpenedDialog = true
        }

        // Подписываемся на выбор даты/времени
        textInputLayout.setOnDatePickedCallback { calendar, _, _ ->
            userHasEverOpenedDialog = true

            // A null calendar gives a null timestamp, which is sent to the backend as is.
            val newTimestampMillis = calendar?.timeInMillis
            backend.setTimestampMillis(newTimestampMillis)
        }

        // Передаем фокус ввода в бэкенд
        field.setOnFocusChangeListener { _, hasFocus ->
            backend.setIsInFocus(hasFocus)
        }
    }

    override fun subscribe(scope: ScopeProvider) {
        backend.rxGlue.applyUiSchedulers().subscribeInScope(scope, { glue ->
            // Получено состояние
            if (glue.isVisible) {
                if (!textInputLayout.isVisible) {
                    textInputLayout.visibility = View.VISIBLE
                }
            }
            else {
                if (!textInputLayout.isGone) {
                    textInputLayout.visibility = View.GONE
                }
            }

            // Отрисовываем аттрибуты, которые получили
            renderer.render(
                userHasEverOpenedDialog = userHasEverOpenedDialog,
                validationData = glue.validationData,
            )

            // Синхронизируем таймстемп в текущем состоянии
            if (glue.timestampMillis != null) {
                // A null backend timestamp is skipped, so the displayed date stays unchanged. An
                // equal one is skipped to avoid resetting the picker.
                if (glue.timestampMillis != textInputLayout.dateTime?.timeInMillis) {
                    // Starts from a Calendar for the current moment in the default time zone, then
                    // overwrites its time with the backend timestamp.
                    textInputLayout.setDateTime(Calendar.getInstance().apply {
                        glue.timestampMillis?.let { timeInMillis = it }
                    })
                }
            }
        })
    }
}
