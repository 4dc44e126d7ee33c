/*
 * Tracks the coupon a bet was just placed with and keeps a live SubscriptionData stream saying
 * whether its event and the coupon itself can be subscribed to, and how. notifyOnBetPlaced stores
 * the coupon and its items in behavior relays, then applies the cached default choices.
 * subscribeToEvent and subscribeToCoupon save a new default, subscribe using the stored coupon and
 * push a tick into rxSubscriptionEvent. That tick makes combineLatest emit again. resetState
 * clears the stored coupon, so the stream goes back to SubscriptionData(false, null, false).
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.subscription

import com.meldalor.betting.api.domain.usecase.internal.data.SubscriptionData
import com.meldalor.betting.api.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.data.cashe.ICache
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5

internal class SubscriptionProvider(
    private val eventSubscriptionUC: IEventSubscriptionUC,
    private val couponSubscriptionUC: ICouponSubscriptionUC,
    cacheFactory: ICacheFactory
) : ISubscriptionProvider {

    /**
     * Both default flags live in the "post_bet_subscription" group; notifyOnBetPlaced treats a
     * missing value as false.
     */
    private val shouldSubscribeToEventByDefaultCache: ICache<Boolean> = cacheFactory.getCache(
        "post_bet_subscription",
        "subscribed_to_event"
    )

    private val shouldSubscribeToCouponByDefaultCache: ICache<Boolean> = cacheFactory.getCache(
        "post_bet_subscription",
        "subscribed_to_coupon"
    )

    /**
     * Carries no data; accepting Unit makes the combined stream recompute and re-emit even when no
     * other source changed.
     */
    private val rxSubscriptionEvent: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)

    /**
     * Starts at None because combineLatest emits only after every source has emitted once, so the
     * stream can emit before any bet is placed.
     */
    private val rxCurrentCoupon: Relay<Optional<IncomingCoupon>> = BehaviorRelay.createDefault(None)

    private val rxCurrentCouponItems: Relay<Optional<List<CouponItem>>> = BehaviorRelay.createDefault(None)

    private val rxSubscriptionData: Observable<SubscriptionData>

    init {
        val rxEventSubscriptions = eventSubscriptionUC.rxEventSubscriptions
        val rxCouponMarkerItems = couponSubscriptionUC.rxCouponMarkerItems
        // Recomputes on a change in any of the five sources; the value from rxSubscriptionEvent is
        // ignored and serves only as a trigger.
        rxSubscriptionData = Observable.combineLatest(
            rxCurrentCoupon,
            rxCurrentCouponItems,
            rxEventSubscriptions,
            rxCouponMarkerItems,
            rxSubscriptionEvent,
            Function5 { coupon, couponItems, eventSubscriptions, couponMarkerItems, _ ->
                createSubscriptionData(coupon.toNullable(), couponItems.toNullable(), eventSubscriptions, couponMarkerItems)
            }
        )
    }

    override fun getRxSubscriptionData(): Observable<SubscriptionData> =
        rxSubscriptionData

    /**
     * Both cached flags are read together, with a missing flag counted as false. The event is
     * subscribed only when there is exactly one coupon item, and the coupon only when it has a
     * regId. Errors from these subscriptions are swallowed. The relays are filled in
     * doOnSubscribe, so nothing is stored until the returned Completable is subscribed; once
     * stored, the stream shows the coupon even if the subscriptions fail.
     */
    override fun notifyOnBetPlaced(coupon: IncomingCoupon, couponItems: List<CouponItem>): Completable =
        Single.zip(
            shouldSubscribeToEventByDefaultCache.read().switchIfEmpty(Single.just(false)),
            shouldSubscribeToCouponByDefaultCache.read().switchIfEmpty(Single.just(false)),
            BiFunction { shouldSubscribeToEvent, shouldSubscribeToCoupon ->
                shouldSubscribeToEvent to shouldSubscribeToCoupon
            }
        )
            .flatMapCompletable { (shouldSubscribeToEvent, shouldSubscribeToCoupon) ->
                Completable.merge(
                    listOfNotNull(
                        if (shouldSubscribeToEvent && couponItems.size == 1) {
                            eventSubscriptionUC.subscribe(couponItems.first().eventID, couponItems.first().lineType, EventSubscriptionType.EVENT_PROCESS)
                                .ignoreElement()
                        } else {
                            null
                        },
                        if (shouldSubscribeToCoupon && coupon.regId != null) {
                            couponSubscriptionUC.subscribe(coupon.regId!!, true)
                                .ignoreElement()
                        } else {
                            null
                        }
                    )
                )
                    .onErrorComplete()
            }
            .doOnSubscribe {
                rxCurrentCoupon.accept(coupon.toOptional())
                rxCurrentCouponItems.accept(couponItems.toOptional())
            }

    /**
     * When blocked, only re-emits the current data; no preference is saved and no subscription is
     * made. Otherwise it saves shouldSubscribe as the new default, ignoring write errors. It then
     * takes the first stored coupon item and subscribes it as EVENT_PROCESS, or as NO_FAVORITE
     * when unsubscribing. A tick follows only after that call succeeds; with no stored items it
     * just completes.
     */
    override fun subscribeToEvent(subscriptionType: EventSubscriptionType, shouldSubscribe: Boolean, isSubscriptionBlocked: Boolean): Completable =
        if (isSubscriptionBlocked) {
            Completable.create { rxSubscriptionEvent.accept(Unit) }
        } else {
            shouldSubscribeToEventByDefaultCache.write(shouldSubscribe, 0L)
                .ignoreElement()
                .onErrorComplete()
                .andThen(
                    rxCurrentCouponItems.firstOrError()
                        .map { it.toNullable()?.firstOrNull().toOptional() }
                        .flatMapCompletable { item ->
                            item.toNullable()?.let { item ->
                                eventSubscriptionUC.subscribe(
                                    item.eventID,
                                    item.lineType,
                                    if (shouldSubscribe) EventSubscriptionType.EVENT_PROCESS else EventSubscriptionType.NO_FAVORITE
                                )
                                    .ignoreElement()
                                    .andThen(CompletableSource { rxSubscriptionEvent.accept(Unit) })
                            } ?: Completable.complete()
                        }
                )
        }

    /**
     * Same flow as subscribeToEvent but keyed by the stored coupon's regId; with no coupon or no
     * regId it completes without a tick.
     */
    override fun subscribeToCoupon(shouldSubscribe: Boolean, isSubscriptionBlocked: Boolean): Completable =
        if (isSubscriptionBlocked) {
            Completable.create { rxSubscriptionEvent.accept(Unit) }
        } else {
            shouldSubscribeToCouponByDefaultCache.write(shouldSubscribe, 0L)
                .ignoreElement()
                .onErrorComplete()
                .andThen(
                    rxCurrentCoupon.firstOrError()
                        .map { it.toNullable()?.regId.toOptional() }
                        .flatMapCompletable { regId ->
                            regId.toNullable()?.let { regId ->
                                couponSubscriptionUC.subscribe(regId, shouldSubscribe)
                                    .ignoreElement()
                                    .andThen(CompletableSource { rxSubscriptionEvent.accept(Unit) })
                            } ?: Completable.complete()
                        }
                )
        }

    /**
     * Only the coupon relays are cleared; the saved default flags stay for the next bet.
     */
    override fun resetState() {
        rxCurrentCoupon.accept(None)
        rxCurrentCouponItems.accept(None)
    }

    /**
     * Builds the view state from the current sources. Coupon availability is whether the marker
     * set holds the coupon's regId. Event data is filled in only for a single-item coupon. For
     * example, one item with eventID 42 whose map entry is EVENT_PROCESS gives (true,
     * EVENT_PROCESS, available); a two-item coupon gives (false, null, available).
     */
    private fun createSubscriptionData(
        currentCoupon: IncomingCoupon?,
        currentCouponItems: List<CouponItem>?,
        eventSubscriptions: Map<Int, EventSubscription>,
        couponMarkerItems: Set<String>
    ): SubscriptionData {
        if (currentCoupon == null) {
            return SubscriptionData(false, null, false)
        }

        val isCouponSubscriptionAvailable = couponMarkerItems.contains(currentCoupon.regId)

        return if (currentCoupon.items.size == 1) {
            // Prefers the event ID from the items passed to notifyOnBetPlaced, and falls back to
            // the coupon's own first item when none were stored.
            val currentEventID = currentCouponItems?.first()?.eventID ?: currentCoupon.items.first().eventId
            val eventSubscriptionType = eventSubscriptions[currentEventID]?.subscriptionType

            SubscriptionData(true, eventSubscriptionType, isCouponSubscriptionAvailable)
        } else {
            SubscriptionData(false, null, isCouponSubscriptionAvailable)
        }
    }
}
