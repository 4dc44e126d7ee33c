/*
 * Describes the new-password step's view model: a password input field and a submit action, added
 * to the shared typed view state.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel

import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState

interface IPasswordRecoveryNewPassViewModel : IBasePasswordRecoveryViewModel<PasswordRecoveryViewState.SetPasswordViewState> {

    val passwordField: IBackendTextView

    fun submit()

}
