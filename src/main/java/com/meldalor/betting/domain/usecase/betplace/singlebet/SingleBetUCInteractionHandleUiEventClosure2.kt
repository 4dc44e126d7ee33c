/*
 * Adds the received coupon item to the cart through the interaction. It then schedules
 * HideBetWidget to be pushed into the use case's internal UI event stream 650 ms later, on the io
 * scheduler.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

internal class SingleBetUCInteractionHandleUiEventClosure2(private val interaction: SingleBetUC.Interaction) :
    Consumer<CouponItem> {

    override fun accept(couponItem: CouponItem) {
        val cartRepository = interaction.singleBetUC.cartRepository
        interaction.addToCoupon(cartRepository, couponItem)
        // Disposing the previous pending hide first means repeated adds restart the 650 ms timer
        // instead of queuing several hide events.
        interaction.delayedHideBottomSheetDisposable?.dispose()
        // The subscription is stored on the interaction so the next add can cancel it. It is also
        // added to interaction.rx.disposables, so it is disposed together with the interaction's
        // other subscriptions.
        interaction.delayedHideBottomSheetDisposable = Completable.complete()
            .delay(650L, TimeUnit.MILLISECONDS)
            .subscribeOn(interaction.rx.ioScheduler)
            .subscribe(Action { interaction.singleBetUC.rxInternalUiEvent.accept(InternalBetPlaceUIEvent.HideBetWidget) })
            .addTo(interaction.rx.disposables)
    }
}
