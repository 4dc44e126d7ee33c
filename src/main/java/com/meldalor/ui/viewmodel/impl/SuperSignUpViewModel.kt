/*
 * Sign-up view model that joins the super registration handle with the base process logic and
 * signs in through the user controller.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.tsupis.SuperRegistrationHandle

import io.reactivex.Single

class SuperSignUpViewModel(
    rx: RxEnvironment,
    override val handle: SuperRegistrationHandle,
    private val userController: IUserController
) : BaseHandleProcessViewModel(rx), ISuperSignUpViewModel {

    /**
     * Passes the credentials to the user controller unchanged and returns its Single to the
     * caller.
     */
    override fun authenticateUser(login: String, password: String): Single<AuthInfo> =
        userController.signIn(login, password)
}
