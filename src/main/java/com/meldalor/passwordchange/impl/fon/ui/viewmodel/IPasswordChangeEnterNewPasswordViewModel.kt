/*
 * Contract for the new-password page view model: it holds one new-password input, delegates the
 * footer, and offers the same submit and cancel actions as the code-entry page.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel

import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView

interface IPasswordChangeEnterNewPasswordViewModel : IBasePasswordChangeViewModel<PasswordChangeViewState.EnterNewPasswordState>, IFooterVMDelegate {

    val newPasswordField: IBackendTextView

    fun updateState(state: PasswordChangeViewState.EnterNewPasswordState)

    fun submit()

    fun cancelProcess()

}
