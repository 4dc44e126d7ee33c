/*
 * Keeps a bet slip in sync with the server by requesting bet slip info for the current coupon
 * items and bet type, then publishing taxes, express coefficient, bonus bets, restriction and
 * rejection states, and coupon item updates. The accepted coupon items and the bet type are
 * combined, throttled and de-duplicated into a pack. For each non-empty pack a resettable timer
 * drives requests, on periodic ticks and on ticks from updateNow. Successful periodic responses
 * are kept in lastKnownBetsFromPeriodicUpdate so that a later manual tick for the same coupon can
 * skip its request. Nothing runs until rxCouponAutoupdatesStream is subscribed.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.api.domain.data.BonusBet
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRejection
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction
import com.meldalor.betting.api.domain.usecase.internal.data.CouponUpdateResult
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.betting.api.network.query.BetSlipInfoResponse
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemCreator
import com.meldalor.betting.commons.domain.usecase.internal.BetUcUtil
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.RxResettableTimer
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.TaxesItem
import com.meldalor.coupon.commons.domain.adapter.EventAdapter
import com.meldalor.coupon.commons.domain.adapter.QuoteAdapter
import com.meldalor.coupon.commons.network.data.BetDTO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The Completable returned by onCouponItemsUpdated is part of each update chain, so restriction
 * and rejection updates queued after it run only once it completes.
 */
internal class CouponUpdater(
    private val betController: IBetController,
    private val couponItemsProvider: ICouponItemsProvider,
    private val rxBetType: Observable<out BetType>,
    private val couponRestrictionConsumer: Consumer<Optional<CouponRestriction>>,
    private val couponRejectionConsumer: Consumer<Optional<CouponRejection>>,
    private val onCouponItemsUpdated: (ICouponItemCreator<BetDTO, BetDTO>, ICouponItemUpdater<BetDTO, BetDTO>, CouponUpdateResult) -> Completable,
): ICouponUpdater {

    /**
     * Built by the items provider from the same adapter instances as couponItemCreator, and handed
     * to onCouponItemsUpdated together with it.
     */
    private val couponUpdater: ICouponItemUpdater<BetDTO, BetDTO>

    private val couponItemCreator: ICouponItemCreator<BetDTO, BetDTO>

    /**
     * The Boolean payload carries the restriction-free flag from updateNow into the tick that it
     * triggers.
     */
    private val timer: RxResettableTimer<Boolean>

    @Volatile
    private var lastKnownBetsFromPeriodicUpdate: List<BetDTO> = emptyList()

    /**
     * The relays start with None or an empty list, so new subscribers get a value at once. After
     * an error they keep their last value, because the update methods skip errors.
     */
    override val rxTaxes: BehaviorRelay<Optional<TaxesItem>> = BehaviorRelay.createDefault(None)

    override val rxExpressCoefficient: BehaviorRelay<Optional<Double>> = BehaviorRelay.createDefault(None)

    override val rxBonusBets: BehaviorRelay<List<BonusBet>> = BehaviorRelay.createDefault(emptyList())

    /**
     * A snapshot of rxBonusBets, falling back to an empty list when the relay holds no value.
     */
    override val bonusBets: List<BonusBet>
        get() = rxBonusBets.value ?: emptyList()

    override val rxCouponAutoupdatesStream: Completable

    init {
        val eventAdapter = EventAdapter()
        val quoteAdapter = QuoteAdapter()

        couponUpdater = couponItemsProvider.createCouponItemUpdater(eventAdapter, quoteAdapter)
        couponItemCreator = CouponItemCreator(eventAdapter, quoteAdapter)

        // emitOnSubscribe makes every new timer subscription, one per new pack, request at once
        // instead of waiting a full live interval.
        timer = RxResettableTimer(
            intervalMillis = SportbookConst.getUpdateInterval(LineType.LIVE),
            emitOnSubscribe = true,
        )

        // publish().refCount() shares one upstream among all subscribers. The updater is
        // registered when the shared upstream is subscribed and unregistered when it ends, errors
        // or loses its last subscriber. ignoreElements drops the responses, since all effects go
        // through the relays, the consumers and the callback.
        rxCouponAutoupdatesStream = createAutoupdatesStream()
            .doOnSubscribe { couponUpdater.register() }
            .doFinally { couponUpdater.unregister() }
            .doOnError { Timber.e(it) }
            .publish().refCount().ignoreElements()
    }

    /**
     * The tick is only queued when the returned Completable is subscribed. It resets the periodic
     * countdown, and its payload becomes the restrictionFree flag in createAutoupdatesStream.
     */
    override fun updateNow(requestRestrictionFreeCoupon: Boolean): Completable =
        Completable.fromAction {
            timer.emitNow(resetTimer = true, payload = requestRestrictionFreeCoupon)
        }

    /**
     * Flow: combine items and bet type, throttle, drop inconsistent Single selections,
     * de-duplicate, then start one timer-driven request stream per pack.
     */
    private fun createAutoupdatesStream(): Observable<FallibleInstance<BetSlipInfoResponse>> =
        couponItemsProvider.rxLastAcceptedCouponItems.distinctUntilChanged().let { couponItemsObs ->
            rxBetType.distinctUntilChanged().let { betTypeObs ->
                Observables.combineLatest(couponItemsObs, betTypeObs)
            }
        }
            .throttleLast(75L, TimeUnit.MILLISECONDS)
            .filter {
                // Drops a combination whose Single bet points at an item that is no longer in the
                // list, for example when an item is removed before the bet type changes.
                val betType = it.second
                if (betType is BetType.Single) {
                    it.first.map { couponItem -> couponItem.compositeQuoteID }.contains(betType.couponItemId)
                } else true
            }
            .map { CouponItemsDataPack(it.first, it.second) }
            .distinctUntilChanged { first, second ->
                (if (first.betType is BetType.Single && second.betType is BetType.Single) {
                    // Two Single bet types are compared by item id through equalsIgnoreParam. Any
                    // other pair of bet types counts as equal when the classes match, so field
                    // changes inside a non-Single type never start a new request.
                    first.betType.couponItemId.equalsIgnoreParam(second.betType.couponItemId)
                } else {
                    first.betType::class == second.betType::class
                }) &&
                    first.couponItems.let { firstItems ->
                        second.couponItems.let { secondItems ->
                            firstItems.size == secondItems.size &&
                                firstItems.zip(secondItems).all { areCouponItemsTheSame(it.first, it.second) }
                        }
                    }
            }
            .switchMap { pack: CouponItemsDataPack ->
                if (pack.couponItems.isEmpty()) {
                    // switchMap disposes the previous pack's timer stream, so polling stops for an
                    // empty coupon and the relays keep their last values.
                    Observable.empty<FallibleInstance<BetSlipInfoResponse>>()
                } else {
                    // The inner switchMap drops a request that is still in flight when the next
                    // tick arrives. A NormalTick counts as periodic, and an InterruptedTick with a
                    // true payload counts as restriction-free.
                    timer.createStream().switchMap { payloadEvent ->
                        updateBets(
                            pack,
                            isPeriodicUpdate = payloadEvent is RxResettableTimer.Event.NormalTick,
                            restrictionFree = payloadEvent is RxResettableTimer.Event.InterruptedTick && payloadEvent.payload == true,
                        )
                    }
                }
            }

    private fun updateBets(
        pack: CouponItemsDataPack,
        isPeriodicUpdate: Boolean,
        restrictionFree: Boolean
    ): Observable<FallibleInstance<BetSlipInfoResponse>> {
        // Skips the request for a manual, non-restriction-free tick on a non-Single coupon that
        // matches the last periodic response. Example: updateNow(false) on a two-item express
        // whose event ids, quote ids, values and params all equal the stored bets yields
        // Observable.empty().
        return if (!isPeriodicUpdate && pack.betType !is BetType.Single &&
            areCouponItemsKnown(pack.couponItems, lastKnownBetsFromPeriodicUpdate) &&
            !restrictionFree) {
            Observable.empty()
        } else {
            // A Single bet on a multi-item coupon sends two requests at once. The Express request
            // refreshes the whole coupon, as an inactive coupon with no restriction or rejection
            // handling. The Single request sets taxes, bonus bets, restriction and rejection. The
            // express coefficient is not updated on this path.
            if (pack.couponItems.size > 1 && pack.betType is BetType.Single) {
                // The Single request passes isPeriodicUpdate as false, so only the Express
                // response can replace lastKnownBetsFromPeriodicUpdate.
                Observable.merge(
                    requestBetSlipInfo(
                        pack.copy(betType = BetType.Express),
                        isPeriodicUpdate,
                        restrictionFree,
                    ).flatMapObservable { responseInstance ->
                        updateCoupon(
                            pack.couponItems,
                            responseInstance,
                            responseRepresentsActiveCoupon = false,
                            restrictionFree
                        ).andThen(Observable.just(responseInstance))
                    },
                    requestBetSlipInfo(
                        pack,
                        isPeriodicUpdate = false,
                        restrictionFree,
                    ).flatMapObservable { responseInstance ->
                        Completable.merge(
                            listOf(
                                updateTaxes(responseInstance),
                                updateBonusBets(responseInstance, responseRepresentsActiveCoupon = true),
                            )
                        ).andThen(Observable.just(responseInstance))
                    },
                )
            } else {
                // Otherwise there is one request, and its four updates run concurrently. Bonus
                // bets are marked inactive here because updateCoupon already handles restriction
                // and rejection.
                requestBetSlipInfo(
                    pack,
                    isPeriodicUpdate,
                    restrictionFree,
                ).flatMapCompletable { responseInstance ->
                    Completable.merge(
                        listOf(
                            updateTaxes(responseInstance),
                            updateCoupon(
                                pack.couponItems,
                                responseInstance,
                                responseRepresentsActiveCoupon = true,
                                restrictionFree,
                            ),
                            updateBonusBets(responseInstance, responseRepresentsActiveCoupon = false),
                            updateExpressCoefficient(responseInstance),
                        )
                    )
                }
                    .toObservable()
            }
        }
    }

    /**
     * Stores the bets only when the response is a Success and the tick was periodic. Null bets
     * become an empty list, which never matches a non-empty coupon in areCouponItemsKnown.
     */
    private fun requestBetSlipInfo(
        pack: CouponItemsDataPack,
        isPeriodicUpdate: Boolean,
        restrictionFree: Boolean,
    ): Single<FallibleInstance<BetSlipInfoResponse>> =
        betController.betSlipInfo(
            BetUcUtil.createCoupon(pack.couponItems, pack.betType),
            restrictionFree,
        ).doAfterSuccess { responseInstance ->
            if (responseInstance is FallibleInstance.Success && isPeriodicUpdate) {
                lastKnownBetsFromPeriodicUpdate = responseInstance.instance.bets.orEmpty()
            }
        }

    /**
     * On an Error response nothing is published. On a Success with null taxes and sums, a
     * TaxesItem with all fields null is still published rather than None.
     */
    private fun updateTaxes(responseInstance: FallibleInstance<BetSlipInfoResponse>): Completable {
        return Completable.fromCallable {
            if (responseInstance is FallibleInstance.Success) {
                TaxesItem(
                    maxRefundedNetProfit = responseInstance.instance.taxes?.maxRefundedNetProfit,
                    tax = responseInstance.instance.taxes?.tax,
                    refund = responseInstance.instance.taxes?.refund,
                    maxWinAfterTaxes = responseInstance.instance.taxes?.maxWinAfterTaxes,
                    min = responseInstance.instance.sums?.min,
                    max = responseInstance.instance.sums?.max,
                    coefficient = responseInstance.instance.sums?.K,
                    maxWinForAmount = responseInstance.instance.sums?.maxWinForAmount,
                )
                    .toOptional()
                    .let(rxTaxes::accept)
            }
        }
    }

    /**
     * Turns a response into a CouponUpdateResult for onCouponItemsUpdated. The result is an Error
     * both for a transport Error and for a Success whose body fails isSuccess().
     */
    private fun updateCoupon(
        couponItems: List<CouponItem>,
        responseInstance: FallibleInstance<BetSlipInfoResponse>,
        responseRepresentsActiveCoupon: Boolean,
        restrictionFree: Boolean,
    ): Completable {
        return when (responseInstance) {
            is FallibleInstance.Success -> {
                val bets = responseInstance.instance.bets.orEmpty()
                if (responseInstance.instance.isSuccess()) {
                    // Restriction and rejection are set only for the response of the active
                    // coupon. The Express response on the Single multi-item path only updates
                    // items.
                    if (responseRepresentsActiveCoupon) {
                        // When restricted, the rejection is cleared and the restriction message is
                        // published, but only after the callback's Completable completes.
                        if (responseInstance.instance.isRestricted) {
                            onCouponItemsUpdated(
                                couponItemCreator,
                                couponUpdater,
                                CouponUpdateResult.Success(
                                    bets,
                                    couponItems = couponItems,
                                    system = responseInstance.instance.systemNumber,
                                    isRestrictionFree = restrictionFree,
                                )
                            )
                                .andThen(Completable.fromAction {
                                    couponRestrictionConsumer.accept(
                                        CouponRestriction(responseInstance.instance.restrictionMessage.orEmpty().asVO()).toOptional()
                                    )
                                    couponRejectionConsumer.accept(None)
                                })
                        } else {
                            // This rejection is published when updateCoupon is called, before the
                            // returned Completable is subscribed. The restriction is cleared only
                            // after the callback completes.
                            if (responseInstance.instance.cantBet) {
                                couponRejectionConsumer.accept(
                                    CouponRejection(responseInstance.instance.cantBetMessage?.asVO()).toOptional()
                                )
                            } else couponRejectionConsumer.accept(None)

                            onCouponItemsUpdated(
                                couponItemCreator,
                                couponUpdater,
                                CouponUpdateResult.Success(
                                    bets,
                                    couponItems = couponItems,
                                    system = responseInstance.instance.systemNumber,
                                    isRestrictionFree = restrictionFree,
                                )
                            )
                                .andThen(Completable.fromAction {
                                    couponRestrictionConsumer.accept(None)
                                })
                        }
                    } else {
                        onCouponItemsUpdated(
                            couponItemCreator,
                            couponUpdater,
                            CouponUpdateResult.Success(
                                    bets,
                                    couponItems = couponItems,
                                    system = responseInstance.instance.systemNumber,
                                    isRestrictionFree = restrictionFree,
                            )
                        )
                    }
                } else {
                    onCouponItemsUpdated(
                        couponItemCreator,
                        couponUpdater,
                        CouponUpdateResult.Error(
                            errorData = responseInstance.instance.extractErrorData()
                        )
                    )
                }
            }
            is FallibleInstance.Error ->
                onCouponItemsUpdated(
                    couponItemCreator,
                    couponUpdater,
                    CouponUpdateResult.Error(
                        errorData = responseInstance.errorData,
                    )
                )
        }
    }

    /**
     * Prefers the response's top-level K when it is positive, then sums.K when it is positive, and
     * otherwise None. Example: K = 0 and sums.K = 1.85 publishes 1.85. Only a transport Error
     * leaves the relay untouched.
     */
    private fun updateExpressCoefficient(responseInstance: FallibleInstance<BetSlipInfoResponse>): Completable {
        return Completable.fromAction {
            if (responseInstance is FallibleInstance.Success) {
                responseInstance.also {
                    val betsK = responseInstance.instance.K
                    val sumsK = responseInstance.instance.sums?.K

                    if (betsK > 0) {
                        val optional = betsK.toOptional()
                        rxExpressCoefficient.accept(optional)
                    } else if (sumsK != null && sumsK > 0) {
                        val optional = sumsK.toOptional()
                        rxExpressCoefficient.accept(optional)
                    } else {
                        val optional = None
                        rxExpressCoefficient.accept(optional)
                    }
                }
            }
        }
    }

    /**
     * Works only when both the transport and the response body succeed, and does nothing
     * otherwise. For the active coupon it applies the same restriction and rejection rules as
     * updateCoupon, but inside the Completable.
     */
    private fun updateBonusBets(
        responseInstance: FallibleInstance<BetSlipInfoResponse>,
        responseRepresentsActiveCoupon: Boolean,
    ): Completable {
        return when (responseInstance) {
            is FallibleInstance.Success -> {
                if (responseInstance.instance.isSuccess()) {
                    Completable.fromAction {
                        if (responseRepresentsActiveCoupon) {
                            if (responseInstance.instance.isRestricted) {
                                couponRestrictionConsumer.accept(
                                    CouponRestriction(responseInstance.instance.restrictionMessage.orEmpty().asVO()).toOptional()
                                )
                                couponRejectionConsumer.accept(None)
                            } else {
                                couponRestrictionConsumer.accept(None)

                                if (responseInstance.instance.cantBet) {
                                    couponRejectionConsumer.accept(
                                        CouponRejection(responseInstance.instance.cantBetMessage?.asVO()).toOptional()
                                    )
                                } else couponRejectionConsumer.accept(None)
                            }
                        }

                        // Null bonusBets publishes an empty list, which clears any earlier bonus
                        // bets.
                        responseInstance.instance.bonusBets?.map { mapBonusBet(it) }
                            .orEmpty()
                            .let(rxBonusBets::accept)
                    }
                } else {
                    Completable.complete()
                }
            }
            is FallibleInstance.Error -> Completable.complete()
        }
    }

    /**
     * The numeric id becomes a string. Kinds other than the two listed map to UnsupportedBet,
     * keeping their stake and restriction.
     */
    private fun mapBonusBet(dto: BetSlipInfoResponse.BonusBetDTO): BonusBet {
        return when (dto.freeBetKind) {
            FreeBetKind.FREE_BET -> BonusBet.FreeBet(
                id = dto.id.toString(),
                stake = dto.value,
                restriction = dto.restriction,
            )
            FreeBetKind.RISKFREE_BET -> BonusBet.RiskFreeBet(
                id = dto.id.toString(),
                stake = dto.value,
                restriction = dto.restriction,
            )
            else -> BonusBet.UnsupportedBet(
                id = dto.id.toString(),
                stake = dto.value,
                restriction = dto.restriction,
            )
        }
    }

    /**
     * Compares the items with the stored bets by position, so the same bets in a different order
     * count as unknown.
     */
    private fun areCouponItemsKnown(couponItems: List<CouponItem>, lastKnownBets: List<BetDTO>): Boolean {
        return if (couponItems.size != lastKnownBets.size) {
            false
        } else if (couponItems.any { it.isIncomplete }) {
            false
        } else {
            couponItems.zip(lastKnownBets).all {
                if (it.first.eventID != it.second.event.id) {
                    false
                } else if (it.first.quoteID != it.second.factor.id) {
                    // For a removed factor, only the removed flags must agree, and the quote value
                    // and param are ignored. Otherwise a value of 1.9 against a factor v of 1.95
                    // returns false, and a request is made.
                    false
                } else if (it.second.factor.isRemoved()) {
                    it.first.isQuoteRemoved
                } else {
                    it.first.quoteValue == it.second.factor.v &&
                    it.first.paramValue == it.second.factor.p
                }
            }
        }
    }

    /**
     * Only these five fields decide whether a pack is new, so changes to any other CouponItem
     * field start no new request.
     */
    private fun areCouponItemsTheSame(item1: CouponItem, item2: CouponItem): Boolean =
        item1.eventID == item2.eventID &&
        item1.quoteID == item2.quoteID &&
        item1.isQuoteRemoved == item2.isQuoteRemoved &&
        item1.quoteValue == item2.quoteValue &&
        item1.paramValue == item2.paramValue

    /**
     * Pairs the items and the bet type sent together in one request.
     */
    private data class CouponItemsDataPack(
        val couponItems: List<CouponItem>,
        val betType: BetType,
    )
}
