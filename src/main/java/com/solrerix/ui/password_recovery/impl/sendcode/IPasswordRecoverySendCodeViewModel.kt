/*
 * Defines the contract between the send-code screen and its view model. Flows supply the header,
 * the resend timer, the required code length and the submit-button state, and methods receive
 * input length, completed codes and button clicks. The footer view-model delegate contract is
 * inherited as well.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.password_recovery.impl.common.ui.IBasePasswordRecoveryViewModel
import com.solrerix.ui.password_recovery.widget.sendcode.ResendTimerVO
import com.solrerix.ui.password_recovery.widget.sendcode.SendCodeHeaderVO
import kotlinx.coroutines.flow.Flow

interface IPasswordRecoverySendCodeViewModel : IBasePasswordRecoveryViewModel, IFooterVMDelegate {

    val headerState: Flow<SendCodeHeaderVO>

    val resendTimerState: Flow<ResendTimerVO>

    val requiredCodeLength: Flow<Int>

    val isSubmitButtonEnabled: Flow<Boolean>

    /**
     * Обновить длину введенного пользователем кода подтверждения
     */
    fun updateInsertedCodeLength(codeLength: Int)

    fun onResendCodeClick()

    fun onSubmitButtonClick(code: String)

    fun onCodeEntered(code: String)
}
