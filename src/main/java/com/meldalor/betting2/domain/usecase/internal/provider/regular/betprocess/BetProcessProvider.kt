/*
 * Places a bet through the bet controller and publishes each placement status on a relay that
 * observers can read. A status check plus an atomic flag let only one placement run at a time.
 * While a placement runs, a coupon item updater is registered, so a coupon change from the
 * controller is written back into the coupon items as event and quote updates. On success it
 * notifies subscriptions, refreshes the session and saves the stake, ignoring their errors.
 * resetStatus must be called before the next placement can run.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess

import com.meldalor.betting.domain.adapter.CouponItemEventAdapter
import com.meldalor.betting.domain.adapter.CouponItemQuoteAdapter
import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.betting2.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

internal class BetProcessProvider(
    private val locale: Locale,
    private val stakeDataProvider: IStakeDataProvider,
    private val couponItemsProvider: ICouponItemsProvider,
    private val couponProvider: ICouponProvider,
    private val subscriptionProvider: ISubscriptionProvider,
    private val betController: IBetController,
    private val sessionUpdater: ISessionController.Updater
) : IBetProcessProvider {

    /**
     * Starts empty and keeps the last status from betController.place until resetStatus puts None
     * back.
     */
    override val rxBetPlaceStatus = SerializedBehaviorRelay.createDefault<Optional<BetPlaceStatus>>(None)

    /**
     * compareAndSet makes the check and the claim one atomic step, so two callers racing past an
     * empty relay cannot both start placing.
     */
    private val placementInProgress = AtomicBoolean(false)

    /**
     * Created once per provider, but registered only while a placement runs.
     */
    private val couponChangesAdapter = couponItemsProvider
        .createCouponItemUpdater(CouponItemEventAdapter(), CouponItemQuoteAdapter())

    override fun placeBet(coupon: Coupon, couponItems: List<CouponItem>): Completable {
        // A placement is skipped while another one is running or the relay holds a non-empty
        // status; the relay is only cleared by resetStatus, so after any placement, even a
        // finished one, later calls complete without placing until it is reset.
        return Single
            .fromCallable { rxBetPlaceStatus.value?.toNullable() != null || !placementInProgress.compareAndSet(false, true) }
            .flatMapCompletable { isAnotherBetInProgress ->
                if (isAnotherBetInProgress) Completable.complete()
                else betController.place(coupon).doOnNext {
                    // The status is published before it is handled, so observers see a
                    // CouponChange or Success before its side effects run.
                    rxBetPlaceStatus.accept(it.toOptional())
                }.flatMapCompletable {
                    // In the Success branch, listOfNotNull drops the stake save when the coupon
                    // has no stake. The outer onErrorComplete means a failing notification does
                    // not fail the placement. Other statuses finish without further work.
                    when (it) {
                        is BetPlaceStatus.CouponChange ->
                            applyCouponChange(couponItems, it.change)
                        is BetPlaceStatus.Success ->
                            Completable.merge(listOfNotNull(
                                subscriptionProvider.notifyOnBetPlaced(it.coupon, couponItems),
                                sessionUpdater.updateSession().ignoreElement().onErrorComplete(),
                                it.coupon.stake?.let { stakeDataProvider.saveLastStake(it.toBigDecimal()) }
                            )).onErrorComplete()
                        else -> Completable.complete()
                    }
                }.doOnSubscribe { couponChangesAdapter.register() }.doFinally {
                    // doFinally runs on completion, error or disposal, so the updater and the flag
                    // are released however the placement ends.
                    couponChangesAdapter.unregister()
                    placementInProgress.set(false)
                }
            }
    }

    override fun placeBet(): Completable {
        // withLatestFrom drops coupon emissions that arrive before any accepted items exist.
        // firstOrError takes one pair and fails if the coupon stream completes without producing
        // one.
        return couponProvider.rxCoupon
            .withLatestFrom(couponItemsProvider.rxUserAcceptedCouponItems, BiFunction { coupon: Coupon, items: List<CouponItem> -> coupon to items })
            .firstOrError()
            .flatMapCompletable { placeBet(it.first, it.second) }
    }

    override fun resetStatus(): Completable {
        // Nothing is cleared until the returned Completable is subscribed.
        return Completable.fromCallable {
            rxBetPlaceStatus.accept(None)
            subscriptionProvider.resetState()
        }
    }

    private fun applyCouponChange(originalCouponItems: List<CouponItem>, incomingCoupon: IncomingCoupon): Completable {
        return Completable.fromCallable {
            // Three-letter ISO 639-2 language code, used to pick the localized parameter text.
            val lang = locale.isO3Language
            val changedCouponItems = createChangedCouponItems(originalCouponItems, incomingCoupon, lang)
            couponChangesAdapter.updateEvents(changedCouponItems, allowPartialUpdate = true)
            couponChangesAdapter.updateQuotes(changedCouponItems.map { QuoteUpdate(it.eventID, it) }, allowPartialUpdate = true)
        }
    }

    private fun createChangedCouponItems(couponItems: List<CouponItem>, change: IncomingCoupon, langIso3: String): List<CouponItem> {
        val couponChangeItems = change.items
        val changedCouponItems = mutableListOf<CouponItem>()
        couponChangeItems.forEach { changeItem ->
            val couponItem = couponItems.firstOrNull {
                // A change item matches on event ID and on factor against quoteID. Unmatched
                // change items are skipped, so the result can be shorter than change.items.
                changeItem.eventId == it.eventID &&
                        changeItem.factor == it.quoteID
            } ?: return@forEach
            // Null fields in the change keep the original item's values.
            val changedItem = couponItem.copy(
                quoteValue = changeItem.value ?: couponItem.quoteValue,
                paramValue = changeItem.paramValue ?: couponItem.paramValue,
                paramString = changeItem.getParam(langIso3) ?: couponItem.paramString,
                score = when (val score = changeItem.score) {
                    null -> couponItem.score
                    else -> if (score.isBlank()) {
                        couponItem.score
                    } else if (score.contains(':')) {
                        val arr = score.split(':')
                        arr.getOrNull(0)?.toIntOrNull() to arr.getOrNull(1)?.toIntOrNull()
                    } else {
                        val home = score.toIntOrNull()
                        home to null
                    }
                }
            )
            changedCouponItems.add(changedItem)
        }
        return changedCouponItems
    }

}
