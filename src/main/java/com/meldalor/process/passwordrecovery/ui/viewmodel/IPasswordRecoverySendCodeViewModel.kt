/*
 * Describes the code confirmation step's view model, which exposes a digital code input, a way to
 * replace its view state with a whole new one, and submit and cancel actions.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState

interface IPasswordRecoverySendCodeViewModel : IBasePasswordRecoveryViewModel<PasswordRecoveryViewState.SendCodeViewState> {

    val codeField: IBackendDigitalCode

    fun updateState(state: PasswordRecoveryViewState.SendCodeViewState)

    fun submit()

    fun cancel()

}
