package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.ui.view.fragment.SignUpFragment
import io.reactivex.Observable

/**
 * The choice of the way to sign up.
 */
interface ISignUpMethodViewModel : IViewModel {

    val isRemoteRegEnabled: Boolean

    val signUpMethod: Observable<SignUpFragment.Type>

    fun acceptMethod(method: SignUpFragment.Type)
}
