/*
 * Contract for the code-entry page, whose view model owns the digit-code input, acts as the footer
 * delegate, and offers cancelling the process where the create page offers logout.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel

import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.commons.domain.data.AuthMethod
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.IBackendDigitalCode

interface IPasswordChangeEnterCodeViewModel : IBasePasswordChangeViewModel<PasswordChangeViewState.EnterCodeViewState>, IFooterVMDelegate {

    val codeField: IBackendDigitalCode

    /**
     * Accepts the same EnterCodeViewState type that its viewState emits.
     */
    fun updateState(state: PasswordChangeViewState.EnterCodeViewState)

    fun setAuthMethod(authMethod: AuthMethod)

    fun submit()

    fun cancelProcess()

}
