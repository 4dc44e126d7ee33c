/*
 * Keeps coupon items and bonus bets in step with the server. It watches sign-in state, the last
 * accepted coupon items and the selected bet type, drops redundant combinations, and switch-maps
 * each new pair into bet-slip requests. Responses go to the coupon item updater through
 * updateCoupon and to rxBonusBets through updateBonusBets. lastKnownBetsFromPeriodicUpdate is
 * shared state: periodic requests write it, and non-periodic requests for non-single bet types
 * read it to skip work the last periodic update already covered.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting2.domain.data.BonusBet
import com.meldalor.betting2.domain.usecase.internal.BetUcUtil
import com.meldalor.core.async.RxResettableTimer
import com.meldalor.coupon.domain.adapter.EventAdapter
import com.meldalor.coupon.domain.adapter.QuoteAdapter
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.slip_info.model.Bet
import com.meldalor.sdk.slip_info.model.BonusBetType
import com.meldalor.sdk.slip_info.response.BetSlipInfoResponse
import com.meldalor.utils.expectSuccess
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

internal class CouponUpdater(
    private val sessionWatcher: ISessionController.Watcher,
    private val betController: IBetController,
    private val couponItemsProvider: ICouponItemsProvider,
    private val rxBetType: Observable<out BetType>
) : ICouponUpdater {

    /**
     * Created once per instance; its register and unregister calls are tied to the lifetime of
     * rxCouponAutoupdatesStream.
     */
    private val couponUpdater = couponItemsProvider.createCouponItemUpdater(EventAdapter(), QuoteAdapter())

    /*non-private*/ data class CouponItemsDataPack(
        val couponItems: List<CouponItem>,
        val betType: BetType
    )

    /*non-private*/ val timer = RxResettableTimer(6000L, emitOnSubscribe = true)

    /**
     * Written only when a periodic request succeeds and read by updateBets; volatile so a write
     * from a response callback is visible to the thread that builds the next request.
     */
    @Volatile internal var lastKnownBetsFromPeriodicUpdate = emptyList<Bet>()

    /**
     * Starts with an empty list, so subscribers and bonusBets see a value before any response
     * arrives.
     */
    override val rxBonusBets = BehaviorRelay.createDefault(emptyList<BonusBet>())

    /**
     * publish().refCount() shares one upstream among all subscribers. doOnSubscribe therefore
     * registers the item updater when the first subscriber connects, and doFinally unregisters it
     * after the last one leaves. ignoreElements turns the responses into a side-effect-only
     * Completable.
     */
    override val rxCouponAutoupdatesStream: Completable = createAutoupdatesStream()
        .doOnSubscribe { couponUpdater.register() }
        .doFinally { couponUpdater.unregister() }
        .publish().refCount()
        .ignoreElements()

    override val bonusBets: List<BonusBet>
        get() = rxBonusBets.value ?: emptyList()

    override fun updateNow() {
        timer.emitNow(true)
    }

    private fun createAutoupdatesStream(): Observable<BetSlipInfoResponse> {
        val rxIsSignedIn = sessionWatcher.rxIsSignedIn
        // throttleLast keeps only the latest item list in each 75 ms window, so a burst of edits
        // yields one request.
        val rxCouponItems = couponItemsProvider.rxLastAcceptedCouponItems
            .throttleLast(75, TimeUnit.MILLISECONDS)
        // A Single bet type whose couponItemId is not among the items' compositeQuoteIDs is
        // dropped, so no request is built for an item that has left the coupon.
        val rxCouponItemsDataPacks = Observables.combineLatest(rxCouponItems, rxBetType)
            .filter { (couponItems, betType) ->
                when (betType) {
                    is BetType.Single -> couponItems.map { it.compositeQuoteID }.contains(betType.couponItemId)
                    else -> true
                }
            }
            .map { (couponItems, betType) -> CouponItemsDataPack(couponItems, betType) }
            .distinctUntilChanged { a, b ->
                val isSingleCouponItemIdSame = (b.betType as? BetType.Single)?.couponItemId?.let {
                    // When the new value is not Single, the id check counts as passed. When only
                    // one side is Single, the class comparison below already fails.
                    it.equalsIgnoreParam((a.betType as? BetType.Single)?.couponItemId)
                } ?: true

                a.couponItems.let { itemsA ->
                    val itemsB = b.couponItems
                    // Packs are equal only with the same bet type class, the same single item id,
                    // the same item count and pairwise equal items. Reordered items therefore
                    // still trigger a new request.
                    a.betType::class == b.betType::class && isSingleCouponItemIdSame && itemsA.size == itemsB.size
                            && itemsA.zip(itemsB).all { (a2, b2) -> areCouponItemsTheSame(a2, b2) }
                }
            }
        // switchMap abandons the inner stream of the previous pair whenever sign-in state or the
        // pack changes.
        return Observables.combineLatest(rxIsSignedIn, rxCouponItemsDataPacks) { isSignedIn, couponItemsDataPack ->
            isSignedIn to couponItemsDataPack
        }
            .switchMap(CouponUpdaterCreateAutoupdatesStreamClosure5(this))
    }

    /*non-private*/ fun updateBets(
        pack: CouponItemsDataPack,
        isPeriodicUpdate: Boolean
    ): Observable<BetSlipInfoResponse> {
        return when {
            // skip the request when the items already match the bets from the last periodic update
            !isPeriodicUpdate && (pack.betType !is BetType.Single) && areCouponItemsKnown(
                    pack.couponItems,
                    lastKnownBetsFromPeriodicUpdate
                ) -> Observable.empty()

            // single bet among several items: coupon is updated from an express request, bonus bets from the single one
            pack.couponItems.size > 1 && pack.betType is BetType.Single -> {
                // For example, three items with a Single bet type send two requests. The Express
                // copy refreshes the coupon items and may record periodic bets. The Single one
                // only supplies bonus bets and never records.
                Maybe.merge(
                    requestBetSlipInfo(pack.copy(betType = BetType.Express), isPeriodicUpdate)
                        .doAfterSuccess(::updateCoupon),
                    requestBetSlipInfo(pack, false)
                        .doAfterSuccess(::updateBonusBets)
                ).toObservable()
            }

            else ->
                requestBetSlipInfo(pack, isPeriodicUpdate)
                    .doAfterSuccess {
                        updateCoupon(it)
                        updateBonusBets(it)
                    }
                    .toObservable()
        }
    }

    private fun requestBetSlipInfo(pack: CouponItemsDataPack, isPeriodicUpdate: Boolean) =
        betController.betSlipInfo(BetUcUtil.createCoupon(pack.couponItems, pack.betType)).expectSuccess().doAfterSuccess {
            // Only periodic responses are stored, so a user-triggered change is compared against
            // the server's last periodic view.
            if (isPeriodicUpdate) {
                lastKnownBetsFromPeriodicUpdate = it.bets
            }
        }

    private fun updateCoupon(coupon: BetSlipInfoResponse) {
        couponUpdater.updateEvents(coupon.bets, allowPartialUpdate = false)
    }

    private fun updateBonusBets(coupon: BetSlipInfoResponse) =
        rxBonusBets.accept(coupon.bonusBets.map { it.mapBonusBet() })

    private fun com.meldalor.sdk.slip_info.model.BonusBet.mapBonusBet(): BonusBet {
        val id = id.toString()
        val value = this.value
        val restriction = restriction
        // Any bonus type other than FREEBET and RISK_FREE_BET maps to UnsupportedBet with the same
        // id, value and restriction.
        return when (bonusBetType) {
            BonusBetType.FREEBET -> BonusBet.FreeBet(id, value, restriction)
            BonusBetType.RISK_FREE_BET -> BonusBet.RiskFreeBet(id, value, restriction)
            else -> BonusBet.UnsupportedBet(id, value, restriction)
        }
    }

    private fun areCouponItemsKnown(couponItems: List<CouponItem>, lastKnownBets: List<Bet>): Boolean {
        // Comparison is by position, so the same items in a different order do not count as known.
        // For example, two items against three stored bets return false at once.
        if (couponItems.size != lastKnownBets.size) return false
        // Because all is inline, each return false exits areCouponItemsKnown directly.
        return couponItems.zip(lastKnownBets).all { (item, bet) ->

            if (item.eventID != bet.event.id) return false
            if (item.quoteID != bet.factor.id) return false
            if (item.quoteValue != bet.factor.v) return false
            if (item.paramValue != bet.factor.p) return false
            true
        }
    }

    /**
     * Compares the same four fields that areCouponItemsKnown checks against server bets; other
     * CouponItem fields are ignored.
     */
    private fun areCouponItemsTheSame(item: CouponItem, item2: CouponItem): Boolean {
        if (item.eventID != item2.eventID) return false
        if (item.quoteID != item2.quoteID) return false
        if (item.quoteValue != item2.quoteValue) return false
        if (item.paramValue != item2.paramValue) return false

        return true
    }
}
