/*
 * Holds the chosen sign-up method and exposes it as an observable, and also carries the
 * remote-registration flag passed in at construction.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.SignUpFragment
import com.meldalor.ui.viewmodel.contract.ISignUpMethodViewModel
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class SignUpMethodViewModel(rx: RxEnvironment
                             , override val isRemoteRegEnabled: Boolean
                             ) : BaseViewModel(rx), ISignUpMethodViewModel {

         /**
          * Starts at BY_CARD, so subscribers get a method even before acceptMethod is called, and
          * each new subscriber receives the latest choice.
          */
         private val signUpMethodRelay: BehaviorRelay<SignUpFragment.Type> = BehaviorRelay.createDefault(SignUpFragment.Type.BY_CARD)

         override val signUpMethod: Observable<SignUpFragment.Type> get(){
             return signUpMethodRelay
         }

         override fun acceptMethod(method: SignUpFragment.Type) {
             signUpMethodRelay.accept(method)
         }
     }
