package com.meldalor.process.emailchange.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState

/**
 * Модель представления для отправки кода на смену email.
 *
 */
interface IEmailChangeSendCodeViewModel : IBaseEmailChangeViewModel<EmailChangeViewState.SendCodeViewState>  {
    /**
     * Представление одноразового кода.
     *
     */
    val codeField: IBackendDigitalCode

    /**
     * Обновление состояния.
     *
     * @param state Новое состояние.
     *
     */
    fun updateState(state: EmailChangeViewState.SendCodeViewState)

    /**
     * Подтверждение одноразового кода.
     *
     */
    fun submit()

    /**
     * Отмена текущего процесса.
     *
     */
    fun cancel()
}
