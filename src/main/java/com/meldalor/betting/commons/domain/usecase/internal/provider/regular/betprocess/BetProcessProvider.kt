/*
 * Places a bet for a coupon through the bet controller and reacts to each status that the
 * placement stream emits. Every status is first published on rxBetPlaceStatus. A coupon-change
 * status rewrites the matching local coupon items through couponChangesAdapter. A success status
 * updates subscriptions, balance and last stake, then sends two analytics events. The published
 * status blocks further placements until resetStatus clears it. The no-argument placeBet pairs the
 * current coupon with the user-accepted items and delegates to the two-argument overload.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.betprocess

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.QuoteUpdate
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IBetProcessProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemEventAdapter
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemQuoteAdapter
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.coupon.api.domain.data.CouponItem
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Выполняет и обрабатывает ставки.
 */
internal class BetProcessProvider(
    private val localeManager: ILocaleManager,
    private val stakeDataProvider: IStakeDataProvider,
    private val couponItemsProvider: ICouponItemsProvider,
    private val couponProvider: ICouponProvider,
    private val subscriptionProvider: ISubscriptionProvider,
    private val betController: IBetController,
    private val sessionWatcher: ISessionController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val profileWatcher: IProfileController.Watcher,
    private val profileConsumer: IProfileController.Consumer,
    private val analyticsController: IAnalyticsController
) : IBetProcessProvider {

    /**
     * Starts as None, so betPlaceStatus reads null both before the first placement and after
     * resetStatus. It then holds the most recent status from the placement stream.
     */
    override val rxBetPlaceStatus: SerializedBehaviorRelay<Optional<BetPlaceStatus>> =
        SerializedBehaviorRelay.createDefault(None)

    /**
     * Collapses the two empty cases, an absent relay value and a stored None, into a single null.
     */
    override val betPlaceStatus: BetPlaceStatus?
         get() = rxBetPlaceStatus.value?.toNullable()

    /**
     * Set only by the compareAndSet in placeBet and cleared in doFinally. It therefore covers the
     * span from the check until the placement stream terminates or is disposed.
     */
    private val placementInProgress = AtomicBoolean(false)

    /**
     * Created once per provider. Each placement subscription calls register on it, and
     * applyCouponChange pushes changed events and quotes through it.
     */
    private val couponChangesAdapter  = couponItemsProvider.createCouponItemUpdater(
        eventAdapter = CouponItemEventAdapter(),
        quoteAdapter = CouponItemQuoteAdapter()
    )

    /**
     * Errors from betController.place and from the coupon-change branch reach the caller. Failures
     * in the success branch are swallowed by its onErrorComplete.
     */
    override fun placeBet(
        coupon: Coupon,
        couponItems: List<CouponItem>
    ): Completable {
        // The status relay doubles as an in-progress guard: a non-empty value means an earlier
        // placement has not been cleared by resetStatus, so this call completes without placing
        // anything. placementInProgress is taken atomically, so two calls racing through the
        // check cannot both place.
        return Single
                .fromCallable { rxBetPlaceStatus.value?.toNullable() != null || !placementInProgress.compareAndSet(false, true) }
                .flatMapCompletable { isAnotherBetInProgress ->
                    if (isAnotherBetInProgress) {
                        // A skipped call completes normally, so the caller cannot tell it apart
                        // from a placement that finished.
                        Completable.complete()
                    } else {
                        // Each status emitted by place goes through the when below in turn. A
                        // stream that emits several statuses is therefore handled several times.
                        betController
                            .place(coupon)
                            .doOnNext {
                                // The status is stored before its branch runs, so observers see it
                                // even if the follow-up work fails. It also makes later placeBet
                                // calls skip until resetStatus.
                                rxBetPlaceStatus.accept(it.toOptional())
                            }
                            .flatMapCompletable { betPlaceStatus ->
                                when (betPlaceStatus) {
                                    is BetPlaceStatus.CouponChange -> applyCouponChange(couponItems, betPlaceStatus.change)
                                    is BetPlaceStatus.Success -> {
                                        // listOfNotNull drops the stake save when the returned
                                        // coupon has no stake. The balance entry is never null
                                        // because the elvis falls back to a session refresh,
                                        // delayed one second with errors ignored. The merged parts
                                        // run concurrently. Any error ends the merge, which skips
                                        // the analytics and is then completed away.
                                        listOfNotNull(
                                            subscriptionProvider.notifyOnBetPlaced(betPlaceStatus.coupon, couponItems),
                                            betPlaceStatus.clientSaldo?.let {
                                                // When the server returns clientSaldo, the balance
                                                // is patched locally instead of refreshing the
                                                // session.
                                                Completable.fromAction {
                                                    // The balance is read when the action runs, not when
                                                    // the chain is built.
                                                    val balance = profileWatcher.balance
                                                    if (balance is Balance.Available) {
                                                        // Both amounts are converted through their string
                                                        // form, so the decimal digits printed by the number
                                                        // become the BigDecimal value.
                                                        profileConsumer.acceptBalance(
                                                            balance.copy(
                                                                monetaryValue = it.toString().toBigDecimal(),
                                                                sportBonusValue = betPlaceStatus.bonusClientSaldo?.takeIf {
                                                                    // The bonus balance is kept only while the session
                                                                    // reports an active sport bonus. Otherwise
                                                                    // sportBonusValue is set to null, as it is when
                                                                    // bonusClientSaldo is absent.
                                                                    sessionWatcher.sessionInfo?.sportBonusActive == true
                                                                }?.toString()?.toBigDecimal()
                                                            )
                                                        )
                                                    } else if (balance is Balance.Unavailable) {
                                                        // Игнорируем
                                                    }
                                                }
                                            } ?: sessionUpdater.updateSession()
                                                .delaySubscription(1, TimeUnit.SECONDS)
                                                .ignoreElement()
                                                .onErrorComplete(),
                                            betPlaceStatus.coupon.stake?.let {
                                                // This runs only when the coupon in the success
                                                // status carries a stake. It uses that stake rather
                                                // than the one sent in the request.
                                                stakeDataProvider.saveLastStake(it.toString().toBigDecimal())
                                            }
                                        )
                                            .let(Completable::merge)
                                            .andThen(Completable.fromCallable {
                                                // The clickstream event receives the raw values.
                                                // Null entries are filtered out, so sport_kind_id
                                                // and event_id appear only when exactly one coupon
                                                // item was passed in.
                                                analyticsController.sendClickStreamEvent(
                                                    "bet_make", mapOf(
                                                        "sum" to coupon.stake,
                                                        //single - ординар
                                                        //express - экспресс
                                                        //system - система
                                                        "type" to when {
                                                            // A nonzero system makes the coupon a system bet
                                                            // whatever its item count. Otherwise one item gives
                                                            // single, and for example three items give express.
                                                            coupon.system != 0 -> "system"
                                                            // The type counts coupon.items, while the id fields
                                                            // use the couponItems argument, and the two lists
                                                            // can differ in size.
                                                            coupon.items.size == 1 -> "single"
                                                            else -> "express"
                                                        },
                                                        "sport_kind_id" to couponItems.singleOrNull()?.disciplineID,
                                                        "event_id" to couponItems.singleOrNull()?.eventID,
                                                        "value" to betPlaceStatus.regId
                                                    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                                                )

                                                // The product event carries the same keys, with
                                                // values converted to strings before null filtering.
                                                // Sum and value are always present here, while the
                                                // id fields still depend on a single item.
                                                analyticsController.sendProductEvent(
                                                    ProductAnalyticEvent(
                                                        "bet_make",
                                                        mapOf(
                                                            "sum" to coupon.stake.toString(),
                                                            "type" to when {
                                                                // This repeats the classification of the clickstream
                                                                // event, so both events must change together.
                                                                coupon.system != 0 -> "system"
                                                                coupon.items.size == 1 -> "single"
                                                                else -> "express"
                                                            },
                                                            "sport_kind_id" to couponItems.singleOrNull()?.disciplineID?.toString(),
                                                            "event_id" to couponItems.singleOrNull()?.eventID?.toString(),
                                                            "value" to betPlaceStatus.regId.toString()
                                                        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                                                    )
                                                )
                                            })
                                            .onErrorComplete()
                                    }
                                    else                    -> Completable.complete()
                                }
                            }
                            .doOnSubscribe { couponChangesAdapter.register() }
                            .doFinally { placementInProgress.set(false) }
                    }
                }
    }

    /**
     * withLatestFrom pairs a coupon with the latest accepted items only once the items stream has
     * emitted. firstOrError then places just the first such pair and fails if the coupon stream
     * completes before any pair forms.
     */
    override fun placeBet(): Completable =
        couponProvider.rxCoupon
            .withLatestFrom(couponItemsProvider.rxUserAcceptedCouponItems) { coupon, couponItems ->
                coupon to couponItems
            }
            .firstOrError()
            .flatMapCompletable { (coupon, couponItems) -> placeBet(coupon, couponItems) }

    /**
     * Clearing the status is what lets the next placeBet proceed. placementInProgress is separate
     * and is released by doFinally.
     */
    override fun resetStatus(): Completable {
        return Completable.fromCallable {
            rxBetPlaceStatus.accept(None)
            subscriptionProvider.resetState()
        }
    }

    /**
     * Runs inside the placement stream for each coupon-change status. Its errors end that
     * placement.
     */
    private fun applyCouponChange(originalCouponItems: List<CouponItem>, change: IncomingCoupon): Completable {
        return Completable.fromCallable {
            val locale = localeManager.locale.isO3Language
            // Only local items whose event and quote both match an entry of the change survive.
            // Any other local item is left out of the update.
            val changedCouponItems = createChangedCouponItems(originalCouponItems, change, locale)
            // Events are pushed before quotes, and both receive the same filtered list.
            couponChangesAdapter.updateEvents(changedCouponItems, true)
            // Each changed item becomes its own QuoteUpdate keyed by its eventID.
            couponChangesAdapter.updateQuotes(changedCouponItems.map { QuoteUpdate(it.eventID, it) }, true)
        }
    }

    /**
     * The result follows the order of the change's items. Server items with no local match are
     * dropped, and when local items duplicate the same event and quote, the first one wins.
     */
    private fun createChangedCouponItems(couponItems: List<CouponItem>, change: IncomingCoupon, langIso3: String): List<CouponItem> {
        return change.items.mapNotNull { changedCouponItem ->
            couponItems.firstOrNull {
                changedCouponItem.eventId == it.eventID && changedCouponItem.factor == it.quoteID
            }?.let {
                // Each server field overrides the local one only when present. A null keeps the
                // current value.
                val n1 = changedCouponItem.value ?: it.quoteValue
                val n2 = changedCouponItem.paramValue ?: it.paramValue
                val n3 = changedCouponItem.param ?: it.paramString
                val sData = changedCouponItem.score
                // Examples: "2:1" gives (2, 1), "3" gives (3, null), "2:x" gives (2, null), and
                // null or blank text keeps the local score.
                val score = when {
                    sData == null -> it.score
                    sData.isBlank() -> it.score
                    sData.contains(':') -> sData.split(':').run { getOrNull(0)?.toIntOrNull() to getOrNull(1)?.toIntOrNull() }
                    else -> sData.toIntOrNull() to null
                }
                // isQuoteRemoved is true only when the server explicitly sends 0.0; a null value
                // falling back to the local quote leaves it false.
                it.copy(
                    score          = score,
                    quoteValue     = n1,
                    paramValue     = n2,
                    paramString    = n3,
                    isQuoteRemoved = changedCouponItem.value == 0.0
                )
            }
        }
    }

}
