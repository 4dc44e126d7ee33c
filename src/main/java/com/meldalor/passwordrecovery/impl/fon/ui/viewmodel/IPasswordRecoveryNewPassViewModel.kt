package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel

import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView

/**
 * New password stage view model.
 */
interface IPasswordRecoveryNewPassViewModel :
    IBasePasswordRecoveryViewModel<PasswordRecoveryViewState.SetPasswordViewState>,
    IFooterVMDelegate {

    /** Password input field. */
    val passwordField: IBackendTextView

    /** Submits already filled data. */
    fun submit()
}
