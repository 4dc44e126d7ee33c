package com.meldalor.process.passwordchange.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState

/**
 * Базовый интерфейс вью модельки экрана изменения пароля.
 */
interface IBasePasswordChangeViewModel<S : PasswordChangeViewState> : IProcessPageViewModel {

    /** Состояние вью. */
    val viewState: LiveData<S>
}
