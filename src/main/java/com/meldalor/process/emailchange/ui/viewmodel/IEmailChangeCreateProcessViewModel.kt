package com.meldalor.process.emailchange.ui.viewmodel

import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState

/**
 * Модель представления для создания процесса смены email.
 *
 */
interface IEmailChangeCreateProcessViewModel :
    IBaseEmailChangeViewModel<EmailChangeViewState.CreateProcessViewState> {

    /**
     * Поле ввода текущего email.
     *
     */
    val currentEmailField: IBackendTextView

    /**
     * Поле ввода email.
     *
     */
    val emailField: IBackendTextView

    /**
     * Поле ввода пароля.
     *
     */
    val passwordField: IBackendTextView

    /**
     * Подтверждает создание процесса смены email.
     *
     */
    fun acceptCreateProcess()

    /**
     * Обновление состояния.
     *
     * @param state Новое состояние.
     *
     */
    fun updateState(state: EmailChangeViewState.CreateProcessViewState)
}
