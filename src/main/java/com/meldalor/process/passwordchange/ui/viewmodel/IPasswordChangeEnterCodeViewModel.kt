package com.meldalor.process.passwordchange.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.sdk.password_change.AuthMethod

/**
 * Интерфейс вью модельки экрана [com.meldalor.process.passwordchange.ui.view.PasswordChangeEnterCodeFragment].
 */
interface IPasswordChangeEnterCodeViewModel : IBasePasswordChangeViewModel<PasswordChangeViewState.EnterCodeViewState> {

    /** Поле ввода кода подтверждения. */
    val codeField: IBackendDigitalCode

    /**
     * Хендлер отправки введённого кода.
     */
    fun submit()

    /**
     * Установка метода подтверждения [AuthMethod].
     */
    fun setAuthMethod(method: AuthMethod)

    /** Обновление состояния вью. */
    fun updateState(state: PasswordChangeViewState.EnterCodeViewState)

    /**
     * Хендлер нажатия на кнопку отмены процесса.
     */
    fun cancelProcess()
}
