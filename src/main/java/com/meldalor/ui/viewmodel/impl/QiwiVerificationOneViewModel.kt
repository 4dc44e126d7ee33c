/*
 * Checks a phone number against the phone rule and derives, from it and the rules-confirmation
 * flag, a submit state and an outgoing bundle. Numbers from acceptPhoneNumber enter
 * phoneNumberRelay, and their error lists are published through phoneErrors. Errors, number and
 * flag then combine into CanSubmit or CanNotSubmit, and number and flag into a Bundle holding the
 * number.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.ui.viewmodel.contract.IQiwiVerificationOneViewModel
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class QiwiVerificationOneViewModel(
        rx: RxEnvironment,
        appFeatures: AppFeatures
) : BaseRulesProcessStatableViewModel<IQiwiVerificationOneViewModel.Bundle>(rx, appFeatures), IQiwiVerificationOneViewModel {
    /**
     * As a BehaviorRelay it replays the latest error list to late subscribers, and an empty list
     * means the number passed.
     */
    private val phoneNumberErrors = BehaviorRelay.create<List<ViewErrorVO>>()
    private val phoneNumberRelay = BehaviorRelay.create<String>()

    init {
        val phoneNumberChecks = phoneNumberRelay
                .map { phone ->
                    findErrors(phone, ViewErrorVO.Rules.CustomRules.phone())
                }
        phoneNumberChecks.runAsync({ errors ->
            phoneNumberErrors.accept(errors)
        }, {
            Timber.e(it)
        })

        // combineLatest stays silent until errors, number and confirmation flag have each emitted
        // once, so no state appears before the first number.
        val phoneNumberStateSource = Observable
                .combineLatest(phoneNumberErrors.map { it.isNotEmpty() }, Observable.combineLatest(phoneNumberRelay, rulesConfirmationRelay, BiFunction<String, Boolean, Boolean> { phone, rulesConfirmed ->
                    phone.isNotEmpty() && rulesConfirmed
                }), BiFunction<Boolean, Boolean, IProcessStatableViewModel.State> { errors, canContinue ->
                    when {
                        // Example: no errors, a non-empty number and an unconfirmed flag still
                        // give CanNotSubmit, since all three conditions must hold.
                        errors || !canContinue -> IProcessStatableViewModel.State.CanNotSubmit()
                        else -> IProcessStatableViewModel.State.CanSubmit()
                    }
                })

        phoneNumberStateSource.runAsync({
            stateRelay.accept(it)
        })

        // Re-emits on every confirmation change, although only the number goes into the Bundle.
        val phoneNumberBundle = Observable.combineLatest(phoneNumberRelay, rulesConfirmationRelay,
                BiFunction<String, Boolean, IQiwiVerificationOneViewModel.Bundle> { incomePhone, rulesConfirmed ->
                    IQiwiVerificationOneViewModel.Bundle(incomePhone)
                })

        phoneNumberBundle.runAsync({
            bundleRelay.accept(it)
        })
    }

    override val phoneErrors: Observable<List<ViewErrorVO>>
        get() = phoneNumberErrors

    override fun acceptPhoneNumber(phoneNumber: String) {
        phoneNumberRelay.accept(phoneNumber)
    }
}
