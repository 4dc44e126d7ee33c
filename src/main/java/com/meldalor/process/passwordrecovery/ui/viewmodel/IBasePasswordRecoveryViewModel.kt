/*
 * Declares what every password recovery page view model shares: a process page view model exposing
 * an observable view state of its own specific type.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState

interface IBasePasswordRecoveryViewModel<S : PasswordRecoveryViewState> : IProcessPageViewModel {

    val viewState: LiveData<S>

}
