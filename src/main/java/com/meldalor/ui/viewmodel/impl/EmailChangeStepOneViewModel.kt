/*
 * Turns each new email typed by the user into a list of validation errors, an error flag, a submit
 * bundle and a submit state. Input enters through acceptNewEmail into newEmailRelay. The init
 * chains fan it out to the base class's errorsRelay, bundleRelay and stateRelay. acceptOldEmail
 * only republishes its value through oldEmail.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IEmailChangeStepOneViewModel.Bundle
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.viewmodel.contract.IEmailChangeStepOneViewModel
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class EmailChangeStepOneViewModel(rx: RxEnvironment)
    : BaseProcessStatableViewModel<IEmailChangeStepOneViewModel.Bundle>(rx), IEmailChangeStepOneViewModel {

    /**
     * A publish relay, so a subscriber to newEmailErrors gets only the error lists produced after
     * it subscribes, not the most recent one.
     */
    private val newEmailErrorsRelay = PublishRelay.create<List<ViewErrorVO>>()
    private val newEmailRelay = BehaviorRelay.create<String>()
    private val oldEmailRelay = BehaviorRelay.create<String>()

    override val newEmailErrors: Observable<List<ViewErrorVO>>
        get() = newEmailErrorsRelay
    override val oldEmail: Observable<String>
        get() = oldEmailRelay



    init {
        newEmailRelay
                .map { findErrors(it, ViewErrorVO.Rules.CustomRules.email()) }
                .runAsync(onNext = { newEmailErrorsRelay.accept(it) }, onError = Timber::e)

        // Collapses the error list to a flag: it is true when the email rules found at least one
        // error, and an empty list gives false.
        newEmailErrorsRelay
                .map { it.isNotEmpty() }
                .runAsync({ errorsRelay.accept(it) })

        // Empty input emits no bundle, so bundleRelay keeps the last non-empty email.
        newEmailRelay
                .filter { it.isNotEmpty() }
                .map { Bundle(newEmail = it) }
                .runAsync({ bundleRelay.accept(it) })

        // Submitting is allowed only for a non-empty email without validation errors
        Observable
                .combineLatest(
                        errorsRelay,
                        newEmailRelay,
                        BiFunction<Boolean, String, IProcessStatableViewModel.State> { errors: Boolean, newEmail: String ->
                            if (errors || newEmail.isEmpty()) IProcessStatableViewModel.State.CanNotSubmit() else IProcessStatableViewModel.State.CanSubmit()
                        })
                .runAsync(onNext = { stateRelay.accept(it) }, onError = { Timber.e(it) })
    }

    override fun acceptNewEmail(newEmail: String) {
        newEmailRelay.accept(newEmail)
    }

    override fun acceptOldEmail(oldEmail: String) {
        oldEmailRelay.accept(oldEmail)
    }

}
