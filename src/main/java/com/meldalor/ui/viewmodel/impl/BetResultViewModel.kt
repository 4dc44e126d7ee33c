/*
 * Shows a bet result and applies the subscription choices the user makes in the result dialog. It
 * streams the user's balance, and it adds or removes coupon and event subscriptions through
 * methods inherited from SubscriptionsBaseViewModel.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.line.model.Event
import com.meldalor.ui.view.fragment.BetResultDialogFragment
import com.meldalor.ui.viewmodel.contract.IBetResultViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BetResultViewModel(
    rx: RxEnvironment,
    private val userController: IUserController,
    mobileNetworkProvider: ILineMobileProvider,
    subscriptionsRepository: ISubscriptionsRepository,
    analyticController: IAnalyticController,
    settingsController: ISettingsController,
    sellCancellationStorage: Storage<SellCancelationDTO>
) : SubscriptionsBaseViewModel(
    rx,
    mobileNetworkProvider,
    subscriptionsRepository,
    settingsController,
    analyticController,
    sellCancellationStorage
),
    IBetResultViewModel {

    /**
     * Emits nothing until loadData has been called, since balanceRelay is fed only there.
     */
    override val balance: Observable<Double> get() = balanceRelay
    private val balanceRelay = BehaviorRelay.create<Double>()

    override fun loadData() {
        // Each call adds another forwarding of balanceObservable into the same relay.
        userController.balanceObservable.runAsync({ balanceRelay.accept(it) })
    }

    override fun acceptLatestSaldo(clientSaldo: Double) {
    }

    override fun handleDialogResult(
        event: Event?,
        marker: Long,
        resultBundle: BetResultDialogFragment.ResultBundle
    ) {
        // Inside run, the flags are read from resultBundle, and the subscription calls resolve to
        // this view model.
        resultBundle.run {
            if (needsBetResultSubscription) {
                // marker identifies the coupon to follow. For example, if
                // needsBetResultSubscription is true, subscribeToCoupon(marker) runs whether or
                // not an event is given.
                subscribeToCoupon(marker)
            }

            // With a null event, only the coupon step above can take place. Otherwise this refers
            // to the event, and the event flag chooses between subscribing to it and removing its
            // subscription.
            event?.run {
                if (needsEventSubscription) {
                    subscribeToEvent(this)
                } else {
                    removeSubscription(this)
                }
            }
        }
    }
}
