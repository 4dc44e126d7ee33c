/*
 * A contract for a sign-up process view model that authenticates a login and password.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel

import io.reactivex.Single

interface ISuperSignUpViewModel : IBaseHandleProcessViewModel {

    fun authenticateUser(login: String, password: String): Single<AuthInfo>
}
