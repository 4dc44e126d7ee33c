/*
 * Declares the contract shared by every password recovery page view model: process page behaviour
 * plus a typed view state stream.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessPageViewModel

/**
 * Base view model for all password recovery fragments.
 */
interface IBasePasswordRecoveryViewModel<S : PasswordRecoveryViewState> : IProcessPageViewModel {

    /**
     * Typed as S so each page observes only its own state subtype.
     */
    val viewState: LiveData<S>
}
