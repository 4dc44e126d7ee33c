/*
 * Stores the user's default choices for subscribing after a bet and applies them to the coupon
 * just placed. notifyOnBetPlaced reads both defaults, makes the matching subscriptions and records
 * the coupon and its items in two relays. subscribeToEvent and subscribeToCoupon save a new
 * default and then act on whatever those relays hold, so they reach an item only after
 * notifyOnBetPlaced was subscribed and before resetState clears it. rxSubscriptionData combines
 * the recorded coupon with both use cases' live streams into one view state.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.subscription

import com.meldalor.betting2.domain.usecase.internal.data.SubscriptionData
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

internal class SubscriptionProvider(
    private val eventSubscriptionUC: IEventSubscriptionUC,
    private val couponSubscriptionUC: ICouponSubscriptionUC,
    cacheFactory: ICacheFactory,
) : ISubscriptionProvider {

    /**
     * Both flags share one cache group, and a missing value reads as false, so nothing is
     * subscribed until the user opts in.
     */
    private val shouldSubscribeToEventByDefaultCache = cacheFactory.getCache<Boolean>("post_bet_subscription", "subscribed_to_event")
    private val shouldSubscribeToCouponByDefaultCache = cacheFactory.getCache<Boolean>("post_bet_subscription", "subscribed_to_coupon")
    /**
     * Both relays start as None, so rxCurrentCoupon never holds back combineLatest, and the
     * toggles see "no coupon" before any bet.
     */
    private val rxCurrentCouponItems = BehaviorRelay.createDefault<Optional<List<CouponItem>>>(None)
    private val rxCurrentCoupon = BehaviorRelay.createDefault<Optional<IncomingCoupon>>(None)

    override fun notifyOnBetPlaced(coupon: IncomingCoupon, couponItems: List<CouponItem>): Completable {
        // The two defaults are read together and paired; for example, a stored true for the event
        // and nothing for the coupon gives (true, false).
        return Single.zip(
            shouldSubscribeToEventByDefaultCache.read().switchIfEmpty(Single.just(false)),
            shouldSubscribeToCouponByDefaultCache.read().switchIfEmpty(Single.just(false)),
            BiFunction { shouldSubscribeToEvent, shouldSubscribeToCoupon ->
                shouldSubscribeToEvent to shouldSubscribeToCoupon
            }
        ).flatMapCompletable { (shouldSubscribeToEvent, shouldSubscribeToCoupon) ->
            // Event subscription is only offered for single-item coupons
            val subscribeToEvent = if (shouldSubscribeToEvent && couponItems.size == 1) {
                eventSubscriptionUC.subscribe(
                    eventId = couponItems.first().eventID,
                    lineType = couponItems.first().lineType,
                    subscriptionType = EventSubscriptionType.EVENT_PROCESS
                ).ignoreElement()
            } else null

            // A coupon subscription needs a registration id; without one, this step is skipped.
            val subscribeToCoupon = if (shouldSubscribeToCoupon && coupon.regId != null) {
                couponSubscriptionUC.subscribe(
                    coupon.regId!!,
                    true
                ).ignoreElement()
            } else null

            // Merging an empty list completes at once. A failure in either call ends the merge and
            // becomes completion, so the caller never sees a subscription error.
            Completable.merge(listOfNotNull(subscribeToEvent, subscribeToCoupon))
                .onErrorComplete()
        }.doOnSubscribe {
            // This runs when the returned Completable is subscribed, so the coupon is recorded
            // only if the caller subscribes, even when the subscription calls fail.
            rxCurrentCoupon.accept(coupon.toOptional())
            rxCurrentCouponItems.accept(couponItems.toOptional())
        }
    }

    override fun subscribeToEvent(subscriptionType: EventSubscriptionType, shouldSubscribe: Boolean): Completable {
        // The new default is saved first, and a failed write is ignored. The recorded items are
        // then read once; with no recorded coupon or an empty list, this completes without calling
        // the use case.
        return shouldSubscribeToEventByDefaultCache.write(shouldSubscribe, 0L)
            .onErrorComplete()
            .andThen(
                rxCurrentCouponItems
                    .take(1)
                    .map { it.toNullable()?.firstOrNull().toOptional() }
                    .flatMapCompletable { couponItem ->
                        val item = couponItem.toNullable() ?: return@flatMapCompletable Completable.complete()
                        // Turning the switch off sends NO_FAVORITE for the first recorded item's
                        // event instead of skipping the call.
                        eventSubscriptionUC.subscribe(
                            eventId = item.eventID,
                            lineType = item.lineType,
                            subscriptionType = if (shouldSubscribe) EventSubscriptionType.EVENT_PROCESS
                            else EventSubscriptionType.NO_FAVORITE
                        ).ignoreElement()
                    }
            )
    }

    override fun subscribeToCoupon(shouldSubscribe: Boolean): Completable {
        // This follows the same order as subscribeToEvent: save the default, then pass the flag to
        // the use case for the recorded coupon's registration id, if there is one.
        return shouldSubscribeToCouponByDefaultCache.write(shouldSubscribe, 0L)
            .onErrorComplete()
            .andThen(
                rxCurrentCoupon
                    .take(1)
                    .map { it.toNullable()?.regId.toOptional() }
                    .flatMapCompletable { coupon ->
                        val regId = coupon.toNullable() ?: return@flatMapCompletable Completable.complete()
                        couponSubscriptionUC.subscribe(regId, shouldSubscribe).ignoreElement()
                    }
            )
    }

    /**
     * After this, toggles only change the defaults, and rxSubscriptionData reports nothing
     * available.
     */
    override fun resetState() {
        rxCurrentCoupon.accept(None)
        rxCurrentCouponItems.accept(None)
    }

    /**
     * The state is recomputed whenever the coupon or either subscription stream changes, once each
     * has emitted.
     */
    override val rxSubscriptionData: Observable<SubscriptionData> = Observable.combineLatest(
        rxCurrentCoupon,
        eventSubscriptionUC.rxEventSubscriptions,
        couponSubscriptionUC.rxCouponMarkerItems,
        Function3 { coupon, eventSubscriptions, couponMarkerItems ->
            createSubscriptionData(coupon.toNullable(), eventSubscriptions, couponMarkerItems)
        }
    )

    private fun createSubscriptionData(
        currentCoupon: IncomingCoupon?,
        eventSubscriptions: Map<Int, EventSubscription>,
        couponMarkerItems: Set<String>
    ) : SubscriptionData {
        // Before any bet, or after resetState, every flag is false.
        if (currentCoupon == null) {
            return SubscriptionData(
                isSubscriptionToEventAvailable = false,
                currentEventSubscriptionType = null,
                isSubscribedToCoupon = false
            )
        }

        val isSubscribedToCoupon = couponMarkerItems.contains(currentCoupon.regId)

        // This uses the coupon's own item list and matches the single-item rule in
        // notifyOnBetPlaced. For example, one item with eventId 42 and a map entry for 42 of
        // EVENT_PROCESS gives available true with that type; with no entry for 42, the type is
        // null.
        return if (currentCoupon.items.size == 1) {
            val subscriptionType = eventSubscriptions[currentCoupon.items.first().eventId]?.subscriptionType
            SubscriptionData(
                isSubscriptionToEventAvailable = true,
                currentEventSubscriptionType = subscriptionType,
                isSubscribedToCoupon = isSubscribedToCoupon
            )
        } else {
            SubscriptionData(
                isSubscriptionToEventAvailable = false,
                currentEventSubscriptionType = null,
                isSubscribedToCoupon = isSubscribedToCoupon
            )
        }
    }
}
