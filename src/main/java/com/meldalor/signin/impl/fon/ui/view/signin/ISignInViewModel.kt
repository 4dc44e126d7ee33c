/*
 * Contract for the sign-in screen's view model, which publishes observable auth type, assistance,
 * rejection and validation state and receives the form's input and click events.
 */
package com.meldalor.signin.impl.fon.ui.view.signin

import androidx.lifecycle.LiveData
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.signin.api.domain.AuthType
import com.meldalor.signin.impl.fon.ui.common.viewmodel.IBaseAuthViewModel
import com.meldalor.signin.impl.fon.ui.common.vo.AssistanceMessage
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate

internal interface ISignInViewModel : IBaseAuthViewModel, IFooterVMDelegate, ISignUpVMDelegate {

    val authType: LiveData<AuthType>
    val assistanceMessage: LiveData<AssistanceMessage?>
    val rejectionError: LiveData<RejectionMessage?>

    /**
     * Unlike the other state members, this is a plain list and cannot be observed.
     */
    val availableAuthTypes: List<AuthType>

    val validationState: LiveData<List<ValidationError>?>

    fun onAuthTypeSelected(newAuthType: AuthType)
    fun onPasswordNotBlank(notBlank: Boolean)
    fun onInputValidityChange(isValid: Boolean, authType: AuthType)
    fun onCreateAuthProcessClick(loginIdent: String, authType: AuthType, password: CharArray)
    /**
     * The URL is nullable, so implementations must handle a missing help center address.
     */
    fun onHelpCenterClick(url: String?)
    fun onShowAssistanceClick()

}
