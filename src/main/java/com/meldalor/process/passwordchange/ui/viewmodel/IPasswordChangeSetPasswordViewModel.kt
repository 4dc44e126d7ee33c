package com.meldalor.process.passwordchange.ui.viewmodel

import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState

/**
 * Интерфейс вью модельки экрана
 * [com.meldalor.process.passwordchange.ui.view.PasswordChangeSetPasswordFragment].
 */
interface IPasswordChangeSetPasswordViewModel : IBasePasswordChangeViewModel<PasswordChangeViewState.SetPasswordViewState> {

    /** Поле ввода нового пароля. */
    val passwordField: IBackendTextView

    /**
     * Хендлер нажатия на кнопку завершения процесса.
     */
    fun submit()

    /**
     * Хендлер нажатия на кнопку отмены процесса.
     */
    fun cancelProcess()

    /** Обновление состояния вью. */
    fun updateState(state: PasswordChangeViewState.SetPasswordViewState)
}
