/*
 * Runs the first phone-change step reactively. Each number passed to acceptPhoneNumber is
 * validated, and its error list is published. That list is then reduced to a flag for the
 * inherited errors relay. The old and new numbers are also combined into a bundle and a submit
 * state, using the relays wired in init.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.viewmodel.contract.IPhoneChangeStepOneViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

class PhoneChangeStepOneViewModel(rx: RxEnvironment) : BaseProcessStatableViewModel<IPhoneChangeStepOneViewModel.Bundle>(rx),
        IPhoneChangeStepOneViewModel {

    /**
     * Because this is a PublishRelay, late subscribers to phoneNumberErrors miss validation
     * results emitted earlier.
     */
    private val phoneNumberErrorsRelay: PublishRelay<List<ViewErrorVO>> = PublishRelay.create()
    private val oldPhoneRelay: BehaviorRelay<String> = BehaviorRelay.create()
    private val newPhoneRelay: BehaviorRelay<String> = BehaviorRelay.create()

    init {
        newPhoneRelay.map(PhoneErrorsMapper)
            .runAsync(phoneNumberErrorsRelay::accept, PhoneErrorLogger)
        phoneNumberErrorsRelay
            .map(HasPhoneErrors)
            .runAsync(errorsRelay::accept)
        // combineLatest emits nothing until both numbers have been accepted at least once, then
        // re-emits whenever either changes.
        Observable.combineLatest(oldPhoneRelay, newPhoneRelay, PhoneBundleMapper)
            .runAsync(bundleRelay::accept)
        Observable.combineLatest(errorsRelay, newPhoneRelay, PhoneSubmitStateMapper)
            .runAsync(stateRelay::accept)
    }

    override val phoneNumberErrors: Observable<List<ViewErrorVO>>
        get() = phoneNumberErrorsRelay

    override val oldPhone: Observable<String>
        get() = oldPhoneRelay

    override fun acceptPhoneNumber(phoneNumber: String) {
        newPhoneRelay.accept(phoneNumber)
    }

    override fun acceptOldPhoneNumber(oldPhoneValue: String) {
        oldPhoneRelay.accept(oldPhoneValue)
    }
}
