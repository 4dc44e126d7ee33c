/*
 * Declares the set-password view-model contract: password validity and submit-button state as
 * flows, plus input and submit callbacks, on top of the base recovery and footer contracts.
 */
package com.solrerix.ui.password_recovery.impl.setpassword

import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.password_recovery.impl.common.ui.IBasePasswordRecoveryViewModel

import kotlinx.coroutines.flow.Flow

interface IPasswordRecoverySetPasswordViewModel : IBasePasswordRecoveryViewModel,
    IFooterVMDelegate {
    val isPasswordValid: Flow<Boolean>
    val isSubmitButtonEnabled: Flow<Boolean>

    fun onPasswordInputChanged(password: String)
    fun onSubmitButtonClick(newPassword: String)
}
