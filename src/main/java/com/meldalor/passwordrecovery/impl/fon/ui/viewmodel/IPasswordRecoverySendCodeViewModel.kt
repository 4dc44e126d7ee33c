package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel

import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.IBackendDigitalCode

/**
 * Code confirmation stage view model.
 */
interface IPasswordRecoverySendCodeViewModel :
    IBasePasswordRecoveryViewModel<PasswordRecoveryViewState.SendCodeViewState>,
    IFooterVMDelegate {

    /**
     * Confirmation code input field.
     */
    val codeField: IBackendDigitalCode

    /**
     * Updates current [view state][PasswordRecoveryViewState.SendCodeViewState] to a new value.
     *
     * @param state New view state.
     */
    fun updateState(state: PasswordRecoveryViewState.SendCodeViewState)

    /**
     * Submits already filled data.
     */
    fun submit()

    /**
     * Terminates current process.
     */
    fun cancelProcess()
}
