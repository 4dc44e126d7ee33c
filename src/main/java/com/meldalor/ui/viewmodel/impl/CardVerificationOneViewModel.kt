/*
 * Validates a phone number and a card number and turns them into a submit state and a bundle. Each
 * raw value goes into its own relay, is checked by findErrors against its rule set, and the error
 * list is published per field. The error lists, whether both fields are non-empty and the
 * inherited rules confirmation are combined into CanSubmit or CanNotSubmit. Because combineLatest
 * waits for every source, nothing reaches the state or bundle relays until both fields have been
 * accepted at least once.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.viewmodel.contract.ICardVerificationOneViewModel
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import timber.log.Timber

class CardVerificationOneViewModel(
    rx: RxEnvironment,
    appFeatures: AppFeatures,
): BaseRulesProcessStatableViewModel<ICardVerificationOneViewModel.Bundle>(rx, appFeatures),
    ICardVerificationOneViewModel {
    /**
     * These keep the latest error list per field, so a new subscriber to phoneErrors or cardErrors
     * gets the most recent list at once.
     */
    private val phoneErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
    private val cardErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()

    private val phoneRelay = BehaviorRelay.create<String>()
    private val cardRelay = BehaviorRelay.create<String>()

    init {
        phoneRelay
                .map {
                    findErrors(it, ViewErrorVO.Rules.CustomRules.phone())
                }
                .runAsync(
                        onNext = phoneErrorsRelay::accept,
                        onError = Timber::e
                )

        cardRelay
            .map {
                findErrors(it, ViewErrorVO.Rules.CustomRules.fonCard())
            }
            .runAsync(
                onNext = cardErrorsRelay::accept,
                onError = Timber::e
            )

        // The flag is true when either field has at least one error; for example, no phone errors
        // and one card error give true.
        Observable.combineLatest(
            phoneErrorsRelay,
            cardErrorsRelay,
                BiFunction { phoneErrors: List<ViewErrorVO>, cardErrors: List<ViewErrorVO> ->
                    phoneErrors.isNotEmpty() || cardErrors.isNotEmpty()
                }
        )
            .runAsync(errorsRelay::accept)

        // Submitting is allowed only with no errors, both strings non-empty and the rules
        // confirmed; an empty card string gives CanNotSubmit even when no errors are reported.
        Observable.combineLatest(
            errorsRelay,
            Observable.combineLatest(phoneRelay, cardRelay
                ) { phone, card -> phone.isNotEmpty() && card.isNotEmpty() },
            rulesConfirmationRelay,
                Function3 {errors, fields, confirmedRules ->
                    if (!errors && fields && confirmedRules)
                        IProcessStatableViewModel.State.CanSubmit()
                    else IProcessStatableViewModel.State.CanNotSubmit()
                }
        )
                .runAsync(
                        onNext = stateRelay::accept,
                        onError = Timber::e
                )

        // The bundle is rebuilt from the latest pair each time either field changes.
        Observable.combineLatest(
            phoneRelay,
            cardRelay,
                BiFunction { phone: String, card: String ->
                    ICardVerificationOneViewModel.Bundle(
                            phoneNumber = phone,
                            cardNumber = card
                    )
                }
        )
                .runAsync(
                        onNext = bundleRelay::accept,
                        onError = Timber::e
                )
    }

    override val phoneErrors: Observable<List<ViewErrorVO>>
        get() = phoneErrorsRelay

    override val cardErrors: Observable<List<ViewErrorVO>>
        get() = cardErrorsRelay

    override fun acceptPhoneNumber(phoneNumber: String) {
        phoneRelay.accept(phoneNumber)
    }

    override fun acceptCardNumber(cardNumber: String) {
        cardRelay.accept(cardNumber)
    }
}
