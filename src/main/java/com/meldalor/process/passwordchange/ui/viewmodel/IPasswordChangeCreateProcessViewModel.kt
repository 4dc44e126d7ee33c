package com.meldalor.process.passwordchange.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState

/**
 * Интерфейс вью модельки экрана
 * [com.meldalor.process.passwordchange.ui.view.PasswordChangeCreateProcessFragment].
 */
interface IPasswordChangeCreateProcessViewModel : IBasePasswordChangeViewModel<PasswordChangeViewState.CreateProcessViewState> {

    /** Поле ввода старого пароля. */
    val oldPasswordField: IBackendTextView

    /** Поле ввода нового пароля. */
    val newPasswordField: IBackendTextView

    /**
     * Признак, является ли смена пароля обязательной.
     */
    val isMandatoryChange: LiveData<Boolean>

    /**
     * Хендлер отправки данных.
     */
    fun submit()

    /**
     * Выход из аккаунта.
     */
    fun logout()

    /** Обновление состояния вью. */
    fun updateState(state: PasswordChangeViewState.CreateProcessViewState)
}
