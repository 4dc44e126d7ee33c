package com.meldalor.signin.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.signin.domain.AuthType

/**
 * Interface of control panel made to manage sign in view state.
 */
interface ISignInViewModel : IViewModel {

    /**
     * Current selected authentication type.
     */
    val authType: LiveData<AuthType>

    /**
     * List of supported authentication types.
     */
    val availableAuthTypes: List<AuthType>

    /**
     * When true, the sign in view state suggests user to input an 2FA auth code
     */
    val isAuthCodeVisible: LiveData<Boolean>

    /**
     * Livedata observable which emits only response for previously performed sign in
     */
    val signInStatus: LiveData<Resource<SessionInfoVO>>

    /**
     * Shows if the current form data can be sent or not by user.
     */
    val isSignInAllowed: LiveData<Boolean>

    /**
     * Updates state for selected authentication type
     */
    fun onAuthTypeSelected(newAuthType: AuthType)

    /**
     * Updates current view state with can expose "input form valid" or "input form invalid" state
     * to user.
     * @param[isValid] if true, then user should be able to proceed to next step (perform authentication)
     * @param[authType] current selected aurhentication type
     */
    fun onInputValidityChange(isValid: Boolean, authType: AuthType)

    /**
     * Updates current view state with can expose "password is empty" or "password is non-empty" state
     * to user.
     * @param[notBlank] if true, then user should be able to proceed to next step (perform authentication)
     */
    fun onPasswordNotBlank(notBlank: Boolean)

    /**
     * Starts sign in process.
     * @param[id] user identifier (login-password pair login) or account ID (account ID-password pair login)
     * @param[password] user password
     * @param[authCode] user 2FA auth code
     */
    fun signIn(id: String, password: String, authCode: String?)
}
