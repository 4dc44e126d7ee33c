/*
 * Connects a digit-code entry widget to its backend in both directions. `init` sends the widget's
 * current code to the backend and then forwards every later text change, resend click, code
 * completion and pin-widget focus change. `subscribe` works on the UI schedulers inside the given
 * scope: it shows or hides the widget, writes backend-originated text into the pin widget, and
 * applies the code state while the widget is visible. The single `textWatcher` serves both
 * directions, so it is detached while backend text is written and then attached again.
 */
package com.meldalor.process.commons.fon.ui.bindings.codeconfirm.frontend

import android.text.Editable
import android.text.TextWatcher

import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeWrapper
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.uber.autodispose.ScopeProvider

/**
 * Фронтенд PIN-кода. Значение передается в бэкенд, на фронт передаем кейсы:
 * 1. Скрыть, показать виджет
 * 2. Обновить значение, пришедшее из бэкенда
 */
class CodeConfirmWrapperBinding(
    private val field: DigitalCodeWrapper, // Виджет
    private val backend: IBackendDigitalCode // Бэкенд
) : IViewBinding {

    // Слушаем ввод пользователя
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Passes the whole current text on every change, not just the edited span, so the backend
        // always holds the complete code.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Отдаем в бэкэнд
            backend.syncTextWithFrontend(s)
        }
    }

    /**
     * The current value is sent explicitly before the watcher is added, because the watcher only
     * reports later edits.
     */
    override fun init() {
        // При инициализации передаем текущее значение на бэкэнд
        backend.syncTextWithFrontend(field.getDigitalCode())
        // Подписываемся на изменения значения
        field.addTextChangedListener(textWatcher)
        // The keyboard is hidden before the backend is asked to resend the code.
        field.setOnResendClickListener {
            field.hideKeyboard()
            backend.resendCode()
        }
        field.setOnCodeCompleteListener {
            backend.onCodeCompleted()
        }
        field.getPinWidget().setOnFocusChangeListener { _, hasFocus ->
            backend.setIsInFocus(hasFocus)
        }
    }

    override fun subscribe(scope: ScopeProvider) {
        backend.rxFocusRequest.applyUiSchedulers().subscribeInScope(scope, {
            field.requestFocusAndShowKeyboard()
        })
        backend.rxGlue.applyUiSchedulers().subscribeInScope(scope, { glue ->
            field.visibleOrGone(glue.isVisible)
            // Only updates marked BACKEND are written, because frontend updates already come from
            // this widget. The equality check avoids a redundant `setText`.
            if (glue.fieldInfo.inputInfo.text.source == FieldUpdateSource.BACKEND) {
                if (field.getPinWidget().text.toString() != glue.fieldInfo.inputInfo.text.text) {
                    field.getPinWidget().removeTextChangedListener(textWatcher) // Удаляем слушатель
                    // В противном случае бэкенд получит одно и то же значение
                    field.getPinWidget().text
                    field.getPinWidget().setText(glue.fieldInfo.inputInfo.text.text)
                    field.getPinWidget().addTextChangedListener(textWatcher) // Возвращаем слушатель
                }
            }

            // Code state is applied only while visible, so a hidden widget keeps its last state.
            if (glue.isVisible) {
                field.acceptState(glue.codeState)
            }
        })
    }

}
