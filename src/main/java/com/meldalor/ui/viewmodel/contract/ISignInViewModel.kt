package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO
import io.reactivex.Observable

/**
 * Signing in with an id and a password.
 */
interface ISignInViewModel : IViewModel {

    val signInObservable: Observable<Resource<SessionInfoVO>>

    fun signIn(id: String, password: String)
}
