package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.commons.ui.view.data.RecoveryType
import com.meldalor.process.commons.ui.binding.captcha.backend.IBackendCaptcha
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView

/**
 * Process creation stage view model.
 */
interface IPasswordRecoveryCreateProcessViewModel :
    IBasePasswordRecoveryViewModel<PasswordRecoveryViewState.CreateProcessViewState>,
    IFooterVMDelegate {

    /** Captcha input field. */
    val captchaField: IBackendCaptcha

    /** Phone input field. */
    val phoneField: IBackendTextView

    /** Email input field. */
    val emailField: IBackendTextView

    /**
     * Current password [Recovery type][RecoveryType].
     */
    val recoveryType: LiveData<RecoveryType?>

    /**
     * Available password recovery types.
     */
    val availableRecoveryTypes: List<RecoveryType>

    /**
     * Sets currently selected password [recovery type][RecoveryType].
     *
     * @param recoveryType New password recovery type to set.
     */
    fun onRecoveryTypeSelected(recoveryType: RecoveryType?)

    /**
     * Submits already filled data.
     */
    fun submit()

    /**
     * Updates current [view state][PasswordRecoveryViewState.CreateProcessViewState] to a new value.
     *
     * @param state New view state.
     */
    fun updateState(state: PasswordRecoveryViewState.CreateProcessViewState)

    /**
     * Delegates information about whether the phone number is currently entered correctly.
     *
     * @param isValid Whether the number is correct.
     */
    fun setPhoneNumberValid(isValid: Boolean)
}
