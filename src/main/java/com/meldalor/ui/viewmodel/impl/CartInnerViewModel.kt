/*
 * Drives the cart screen for the cart type given in the payload. At construction it requests
 * quotes, starts a repeating push of the current coupon to the repository, and wires relays
 * inherited from the base view model into repository and free-bet calls. Quote lists reach the UI
 * through couponItems, which recomputes each item's confirmed flag from the user's bet-change
 * settings and from shouldModifyConfirmationAfterUpdate. User actions either feed relays whose
 * subscriptions were built in init, or call the cart repository directly on the IO scheduler.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.repository.contract.ICartRepository
import com.meldalor.data.repository.contract.IFreebetsRepository
import com.meldalor.data.repository.impl.CartRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.ui.viewmodel.contract.ICartInnerViewModel
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class CartInnerViewModel(
    rx: RxEnvironment,
    userController: IUserController,
    betController: IBetController,
    cartRepository: ICartRepository,
    settingsController: ISettingsController,
    analyticController: IAnalyticController,
    freeBetRepository: IFreebetsRepository,
    private val clock: IClock,
    private val payload: CartInnerPayloadVO
) : BaseBettableViewModel(
    rx,
    betController,
    userController,
    cartRepository,
    settingsController,
    analyticController,
    freeBetRepository
),
    ICartInnerViewModel {

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so an observer that
     * subscribes after a failed delete still receives the last CartEvent.
     */
    private val cartEventsRelay = BehaviorRelay.create<ICartInnerViewModel.CartEvent>()
    /**
     * When false, couponItems marks every quote as confirmed and skips the change-settings check
     * entirely.
     */
    override var shouldModifyConfirmationAfterUpdate = true

    init {
        // The disposable is added to rx.disposables so the quote request is disposed together with
        // the view model's other subscriptions.
        rx.disposables.add(
            cartRepository.requestQuotes(payload.type).subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler).subscribe()
        )
        // Pushes the latest coupon to the repository every 6 seconds
        val updatesStream = Observable.interval(0L, 6L * 1000L, TimeUnit.MILLISECONDS)
            .withLatestFrom(
                updatableCouponRelay.distinctUntilChanged(),
                CartInnerViewModelClosure
            )
        // The interval starts at 0, so the first push happens at once. withLatestFrom drops ticks
        // until updatableCouponRelay has emitted. After that, the latest builder is sent again on
        // every 6 s tick, even if it has not changed.
        updatesStream
            .runAsync(
                { couponBuilder ->
                cartRepository.update(
                    CartRepository.CouponUpdateDTO(couponBuilder.build(), payload.type)
                )
            },
                CartInnerViewModelClosure3
            )

        // Each bettable-quotes emission is mapped to a value carrying confirmed and couponItems,
        // which the next subscription turns into a coupon event.
        val needsConfirmationStream = bettableQuotesRelay
            .map(CartInnerViewModelClosure4)

        needsConfirmationStream
            .runAsync(
                { request ->
                if (request.confirmed) {
                    couponEventsRelay.accept(ISingleBetViewModel.CouponEvent.DoesNotNeedConfirmation())
                } else {
                    // The event carries how many coupon items the request held, e.g. 3 for a
                    // three-leg express.
                    couponEventsRelay.accept(ISingleBetViewModel.CouponEvent.NeedsConfirmation(request.couponItems.size))
                }
            },
                CartInnerViewModelClosure6
            )

        // For each placement event that passes the filter, the latest quotes/index pair is removed
        // from the repository. Nothing is removed if bettableQuotesRelay or index has not yet
        // emitted, because withLatestFrom drops those events.
        rx.disposables.add(
            betPlacementRelay
                .filter(CartInnerViewModelClosure7)
                .withLatestFrom(
                    bettableQuotesRelay.withLatestFrom(index, CartInnerViewModelClosure8),
                    CartInnerViewModelClosure9
                )
                .flatMapCompletable {
                    // first and second come from the pair built by the combiner above; removal is
                    // scoped to this screen's payload type.
                    cartRepository.removeCouponItems(it.first, it.second, payload.type)
                }
                .subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .subscribe(CartInnerViewModelClosure11, CartInnerViewModelClosure12)
        )

        rx.disposables.add(
            (betRelay
                    .filter(CartInnerViewModelClosure13)
                    .map(CartInnerViewModelClosure14))
                .runAsync(
                    {
                    // Bets that pass the filter have their freeBetId excluded from the free-bet
                    // repository after placeBet pushes them into betRelay.
                    freeBetsRepository.excludeFreeBet(it.freeBetId)
                }
                )
        )

        // Keyboard events that pass the filter are paired with the latest distinct
        // unconfirmed-items list. Those items are then confirmed for this cart type. When the
        // completable finishes, the relay is reset to an empty list.
        rx.disposables.add(
            keyboardEvents.filter(CartInnerViewModelClosure16)
                .withLatestFrom(
                    unconfirmedItemsRelay.filter(CartInnerViewModelClosure17).distinctUntilChanged(),
                    CartInnerViewModelClosure18
                )
                .flatMapCompletable {
                    eventsConfirmed(it, payload.type)
                }
                .subscribeOn(rx.computationScheduler)
                .observeOn(rx.computationScheduler)
                .subscribe(Action {
                    unconfirmedItemsRelay.accept(emptyList())
                }, CartInnerViewModelClosure21)
        )

    }

    override val verificationStatus: Observable<VerificationStatusDTO>
        get() = userController.verificationStatus

    override val restrictions: Observable<List<Restriction>>
        get() = userController.restrictions

    override fun updateUserVerification(verification: VerificationStatusDTO) {
        userController.setVerificationStatus(verification)
    }

    override fun cancelVerification(verification: VerificationStatusDTO) {
        userController.cancelProcess(verification)
            .runAsync(
                CartInnerViewModelCancelVerificationClosure,
                CartInnerViewModelCancelVerificationClosure2
            )
    }

    /**
     * Each access builds a new combineLatest, which emits only after both quotes and settings have
     * emitted. Non-Success resources pass through untouched. For Success, items are updated in
     * place and the original resource is emitted, so the list produced by map is not used.
     */
    override val couponItems: Observable<Resource<List<CouponItemVO>>>
        get() = Observable.combineLatest(
            cartRepository.quotes,
            settingsController.betChangeSettings.observable,
            BiFunction { quotes, changeSettings ->
                if (quotes is Resource.Success) {
                    quotes.data.map {
                        // Example: with UP, an item whose change is UP, or that has no change,
                        // passes the first check, while a DOWN change fails it. NONE accepts only
                        // unchanged items. ALL accepts every item. The second check passes if
                        // hand-total changes are applied or if the parameter is unchanged. A null
                        // newParamValue falls back to paramValue and counts as unchanged.
                        val needConfirm = !shouldModifyConfirmationAfterUpdate || when (changeSettings.applyChangesType) {
                            BetChangeSettings.ApplyChangesType.NONE ->
                                it.change == null
                            BetChangeSettings.ApplyChangesType.UP ->
                                it.change == null || it.change!!.change.valueChange == Change.UP
                            BetChangeSettings.ApplyChangesType.ALL -> true
                        } && (
                            changeSettings.isApplyHandTotalChanges ||
                                (it.newParamValue ?: it.paramValue) == it.paramValue
                            )

                        it.confirmed = needConfirm
                        it
                    }
                }
                quotes
            }
        )

    override val coefficient: Observable<BigDecimal>
        get() = coefficientRelay

    /**
     * Each call adds a new subscription to deleteQuotesRelay. indexRelay must already hold a
     * value, or the !! throws inside the stream. Once removal completes, the relay is cleared.
     */
    override fun removeDeletedEvents() {
        (deleteQuotesRelay.filter(CartInnerViewModelRemoveDeletedEventsClosure)
                .flatMapCompletable {
                    cartRepository.removeCouponItems(it, indexRelay.value!!, payload.type)
                })
            .runAsync(
                {
                deleteQuotesRelay.accept(emptyList())
            }
            )
    }

    /**
     * Same flow as removeDeletedEvents, but for blocked quotes, clearing blockedQuotesRelay after
     * removal.
     */
    override fun removeBlockedEvents() {
        (blockedQuotesRelay.filter(CartInnerViewModelRemoveBlockedEventsClosure)
                .flatMapCompletable {
                    cartRepository.removeCouponItems(it, indexRelay.value!!, payload.type)
                })
            .runAsync(
                { blockedQuotesRelay.accept(emptyList()) }
            )
    }

    /**
     * A failed removal is not thrown. It is published to cartEventsRelay as CouponItemDeleteFail,
     * carrying the error.
     */
    override fun removeCouponItem(data: CouponItemVO, index: Int, type: CartInnerPayloadVO.Type, keepSelectionState: Boolean) {
        cartRepository.removeCouponItem(data, index, type, keepSelectionState)
            .subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)
            .subscribe(CartInnerViewModelRemoveCouponItemClosure, Consumer<Throwable> { cartEventsRelay.accept(ICartInnerViewModel.CartEvent.CouponItemDeleteFail(it)) })
    }

    /**
     * Signed-out users get an UnauthorizedEvent and no bet is sent. Signed-in users take exactly
     * one pairing of bettable items and system settings, through firstOrError.
     */
    override fun placeBet(data: KeyboardBetDetailsDTO) {
        if (userController.isSignedIn) {
            (bettableCouponItems
                    .withLatestFrom(system, CartInnerViewModelPlaceBetClosure)
                    .firstOrError())
                .runAsync(
                    {
                    // A nonzero system selection wins over item count. A free bet with selected 0
                    // and one item logs freebet_single_betslip. A regular bet with selected 2 logs
                    // system. A regular bet with selected 0 and three items logs express.
                    val (couponItems, systemProperties) = it
                    analyticsController.postQueueEvent(IAnalyticController.QueueEvent.PivotalEvent(
                        groupName = IAnalyticController.GroupName.Bet,
                        key = IAnalyticController.BetGroup.Fields.TYPE.key,
                        value = when (data) {
                            is KeyboardBetDetailsDTO.FreeBet -> when {
                                systemProperties.selected != 0 -> "freebet_system"
                                couponItems.size == 1 -> "freebet_single_betslip"
                                else -> "freebet_express"
                            }
                            is KeyboardBetDetailsDTO.RegularBet -> when {
                                systemProperties.selected != 0 -> "system"
                                couponItems.size == 1 -> "single_betslip"
                                else -> "express"
                            }
                        }
                    ))
                    // The bet is emitted only after the analytics event is queued. It reaches the
                    // free-bet exclusion subscription set up in init.
                    betRelay.accept(data)
                }
                )
        } else {
            eventsRelay.accept(AuthorizationEvent.UnauthorizedEvent())
        }
    }

    /**
     * The quote update for the given type is built from the index, and the subscription is kept in
     * rx.disposables.
     */
    override fun wentToSingle(index: Int, type: CartInnerPayloadVO.Type) {
        rx.disposables.add(
            cartRepository.updateQuotes(type, CartInnerViewModelWentToSingleClosure(index))
                .subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)
                .subscribe()
        )
    }

    override fun wentToExpress(type: CartInnerPayloadVO.Type) {
        rx.disposables.add(
            cartRepository.updateQuotes(type, CartInnerViewModelWentToExpressClosure)
                .subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)
                .subscribe()
        )
    }

    /**
     * Items pushed here are confirmed by the keyboard-event subscription in init, which then
     * resets this relay.
     */
    override fun acceptNewlyConfirmedEvents(items: List<CouponItemVO>) {
        unconfirmedItemsRelay.accept(items)
    }

    /**
     * Pairs a list of coupon items with a single confirmation flag that applies to the whole list.
     */
    internal data class UnconfirmedCouponsRequest(val couponItems: List<CouponItemVO>, val confirmed: Boolean)
}
