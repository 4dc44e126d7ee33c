/*
 * Decides whether card operations, and payment settings as a whole, are offered to the user. Both
 * public properties build a new stream on each read. The feature config, the card count for the
 * current session and the deposit and withdrawal restrictions are combined, and combine reduces
 * them to a single flag.
 */
package com.meldalor.paymentsettings.commons.ui.usecase

import com.solrerix.core.common.ext.isNonNullAndZero
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.api.fon.domain.data.Restriction
import io.reactivex.Observable
import javax.inject.Inject

class PaymentsSettingsAvailableUC @Inject constructor(
    private val sessionController: ISessionController,
    private val appFeatures: IAppFeatures,
    private val restrictionsController: IRestrictionsController,
    private val depositSettingsCardWalletRepository: IDepositSettingsCardWalletRepository
) : IPaymentsSettingsAvailableUC {

    override val rxIsCardsOperationsAvailable: Observable<Boolean>
        get() {
            // combineLatest emits nothing until all four sources have emitted at least once, then
            // recomputes the flag on every change.
            return Observable.combineLatest(
                Observable.just(appFeatures.paymentSettings),
                rxCardsCount,
                restrictionsController.watcher.rxDepositRestrictions,
                restrictionsController.watcher.rxWithdrawalRestrictions,
                ::combine
            )
        }

    override val rxIsPaymentsSettingsAvailable: Observable<Boolean>
        get() {
            return rxIsCardsOperationsAvailable.map { isCardsOperationsAvailable ->
                isCardsOperationsAvailable || appFeatures.paymentSettings.withReceiptSettings
            }
        }

    private fun combine(
        paymentSettings: IAppFeatures.PaymentSettings,
        cardsCount: Int,
        depositRestrictions: List<Restriction>,
        withdrawalRestrictions: List<Restriction>
    ): Boolean {
        val cardsPaymentSettings = paymentSettings.cardsPaymentSettings

        // Example: a matching deposit restriction with an empty withdrawal list falls through to
        // the else branch, so with 2 cards the result is true, and with 0 cards and card adding
        // disabled it is false.
        return if (depositRestrictions.any {it.oneTimeLimit.isNonNullAndZero() || it.totalLimit.isNonNullAndZero() } &&
            withdrawalRestrictions.any {it.oneTimeLimit.isNonNullAndZero() || it.totalLimit.isNonNullAndZero() }) {

            // оба списка ограничений не пустые, значит, никакой из методов не доступен, кнопка неактивна
            false

        } else
            cardsCount > 0 || cardsPaymentSettings.isCardAddingEnabled
    }

    /**
     * When signed in, the cards are fetched first and the fetched value is discarded, then the
     * repository's count stream is followed; an error from getCards ends the stream before the
     * count is read. When signed out, the stream emits 0.
     */
    private val rxCardsCount: Observable<Int>
        get() = sessionController.watcher.rxIsSignedIn.switchMap { isSignedIn ->
            if (isSignedIn) depositSettingsCardWalletRepository.getCards()
                .ignoreElement()
                .andThen(depositSettingsCardWalletRepository.rxCardsCount)
            else Observable.just(0)
        }
}
