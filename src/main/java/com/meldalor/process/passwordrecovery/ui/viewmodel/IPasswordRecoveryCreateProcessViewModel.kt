/*
 * Describes the first recovery step's view model, with a list of offered recovery types, the
 * current choice, email, phone and captcha inputs, a way to replace its state, and a submit
 * action.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.core.ui.binding.captcha.backend.IBackendCaptcha
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.view.data.RecoveryType

interface IPasswordRecoveryCreateProcessViewModel : IBasePasswordRecoveryViewModel<PasswordRecoveryViewState.CreateProcessViewState> {

    val availableRecoveryTypes: List<RecoveryType>

    /**
     * Nullable, so it can also carry the case where no recovery type is set.
     */
    val recoveryType: LiveData<RecoveryType?>
    fun onRecoveryTypeSelected(recoveryType: RecoveryType)

    /**
     * Возвращает поле для ввода Email
     */
    val emailField: IBackendTextView

    val phoneField: IBackendTextView

    val captchaField: IBackendCaptcha

    /**
     * Takes a complete create-process state rather than separate field changes.
     */
    fun updateState(state: PasswordRecoveryViewState.CreateProcessViewState)

    fun submit()

}
