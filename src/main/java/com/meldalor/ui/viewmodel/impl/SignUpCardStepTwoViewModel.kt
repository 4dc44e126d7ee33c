/*
 * Step-two view model that derives the bundle, the validation errors and the submit state from a
 * single phone number input. Each number passed to acceptPhoneNumber goes into phoneNumberRelay,
 * which init subscribes to three times. One subscription wraps the number in a Bundle for
 * bundleRelay, and another checks it against the phone rules and publishes the error list. That
 * list is turned into a has-errors flag in errorsRelay, which combineLatest pairs with the latest
 * number to push a submit state into stateRelay.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepTwoViewModel
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import timber.log.Timber

class SignUpCardStepTwoViewModel(rx: RxEnvironment) : BaseProcessStatableViewModel<ISignUpCardStepTwoViewModel.Bundle>(rx), ISignUpCardStepTwoViewModel {
         /**
          * Keeps the last number, so combineLatest can reuse it whenever errorsRelay changes;
          * nothing is derived until the first number arrives.
          */
         private val phoneNumberRelay: BehaviorRelay<String> = BehaviorRelay.create()
         /**
          * Publish relay, so phoneErrors subscribers only receive error lists that are emitted
          * after they subscribe.
          */
         private val phoneNumberErrorsRelay: PublishRelay<List<ViewErrorVO>> = PublishRelay.create()

         init {
             // Inject data to bundle
             phoneNumberRelay.map { phoneNumber -> ISignUpCardStepTwoViewModel.Bundle(phoneNumber) }.runAsync({
                 bundle -> bundleRelay.accept(bundle)
             })


             // Phone number verification
             phoneNumberRelay.map { phone -> findErrors(phone, ViewErrorVO.Rules.CustomRules.phone()) }.runAsync(
                     onNext = { errors -> phoneNumberErrorsRelay.accept(errors) },
                     onError = { throwable -> Timber.e(throwable) }
             )

             // Update action state
             phoneNumberErrorsRelay.runAsync({ errors -> errorsRelay.accept(errors.isNotEmpty()) })

             (Observable.combineLatest(
                             errorsRelay,
                             phoneNumberRelay,
                             BiFunction<Boolean, String, IProcessStatableViewModel.State> { hasErrors, phone ->

                                 if (!hasErrors && phone.isNotEmpty())
                                     // For example, a false errors flag with phone "123" gives
                                     // CanSubmit, while an empty phone gives CanNotSubmit even
                                     // without errors.
                                     IProcessStatableViewModel.State.CanSubmit()
                                 else
                                     IProcessStatableViewModel.State.CanNotSubmit()
                             }
                     )).runAsync({ state -> stateRelay.accept(state) })
         }

         override val phoneErrors: Observable<List<ViewErrorVO>> get(){
             return phoneNumberErrorsRelay
         }

         override fun acceptPhoneNumber(phoneNumber: String) {
             phoneNumberRelay.accept(phoneNumber)
         }
     }
