/*
 * Drives a single-bet screen: it turns the payload's event/quote pairs into coupon items,
 * refreshes them periodically from the bet controller, re-confirms them on keyboard accept events,
 * and reports whether the item is saved to the coupon or cart. couponItemsRelay is the shared hub.
 * The init pipelines write into it (initial load, periodic updates, confirmations). couponItems,
 * the saved-details pipeline, saveQuote and saveToCoupon read from it. Loading failures and save
 * state go out through couponEventsRelay. Bets reach betRelay only for signed-in users.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.ObservableAccessor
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
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.EventVO
import com.meldalor.data.vo.SingleBetPayloadVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.ui.view.fragment.SingleBetFragment
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel.CouponEvent
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class SingleBetViewModel(
        rx: RxEnvironment,
        userController: IUserController,
        betController: IBetController,
        cartRepository: ICartRepository,
        settingsController: ISettingsController,
        analyticsController: IAnalyticController,
        freeBetRepository: IFreebetsRepository,
        private val clock: IClock,
        private val payload: SingleBetPayloadVO
) : BaseBettableViewModel(
        rx,
        betController,
        userController,
        cartRepository,
        settingsController,
        analyticsController,
        freeBetRepository
), ISingleBetViewModel {

    /**
     * When false, the couponItems getter marks every item confirmed regardless of bet change
     * settings. The default true makes settings decide.
     */
    override var shouldModifyConfirmationAfterUpdate: Boolean = true

    override val verificationStatus: Observable<VerificationStatusDTO>
        get() = userController.verificationStatus

    override val restrictions: Observable<List<Restriction>>
        get() = userController.restrictions

    override fun updateUserVerification(verification: VerificationStatusDTO) {
        userController.setVerificationStatus(verification)
    }

    /**
     * The cancellation result runs asynchronously, with the two closures as its success and error
     * handlers.
     */
    override fun cancelVerification(verification: VerificationStatusDTO) {
        userController.cancelProcess(verification)
                .runAsync(
                        SingleBetViewModelCancelVerificationClosure,
                        SingleBetViewModelCancelVerificationClosure2
                )
    }

    /**
     * Assigned in init before any pipeline is built, so the accessor is set before anything reads
     * betChangeSettings.
     */
    private val betChangeSettingsSource: ObservableAccessor<BetChangeSettings>
    override val betChangeSettings: ObservableAccessor<BetChangeSettings>
        get() = betChangeSettingsSource

    init {
        betChangeSettingsSource = settingsController.betChangeSettings

        // fromCallable defers the mapping until subscription, so an exception thrown while
        // building items reaches onError instead of the constructor.
        val initialItemsResult = Observable.fromCallable {
            payload.data.map { (event, quote) ->
                CouponItemVO.fromQuote(quote, event, isStale = false).apply {
                    // At the moment of enter to bet screen all bets are to be confirmed somehow.
                    // All further bets modifications after updates from line
                    // depend on the value of shouldModifyConfirmationAfterUpdate flag.
                    // If flag is false the bets are marked as confirmed.
                    // Otherwise they will be confirmed or not by applying betChangeSettings
                    // to each of the bets being shown.
                    confirmed = true
                }
            }.apply {
                // Keeps the first item of the initial list, or null when the payload has no data.
                couponItemVO = firstOrNull()
            }.run { Resource.Success(this, Resource.Source.ACTIVE) }
        }

        // A successful load seeds couponItemsRelay. A failure becomes a CouponItemsLoadingFailed
        // coupon event, and the relay stays untouched.
        initialItemsResult.runAsync(
                onNext = { couponItemsRelay.accept(it) },
                onError = { couponEventsRelay.accept(CouponEvent.CouponItemsLoadingFailed(it)) }
        )

        // Polls line updates for the shown coupon every 6 seconds.
        val onItemsUpdatesResult = Observable.interval(0L, 6000L, TimeUnit.MILLISECONDS)
                .withLatestFrom(bettableCouponRelay, SingleBetViewModelClosure4)
                .flatMapSingle(SingleBetViewModelClosure5(betController))
                .withLatestFrom(couponItemsRelay.distinctUntilChanged(), SingleBetViewModelClosure6)
                .map { data ->
                    when {
                        // Remote changes are applied only when both the current coupon resource
                        // and the fetched update succeeded. In any other case the coupon resource
                        // is passed on unchanged.
                        data.coupons is Resource.Success && data.update is Resource.Success -> {
                            // Reads the relay's current value directly rather than data.coupons.
                            val currentItems = couponItemsRelay.value as Resource.Success<List<CouponItemVO>>
                            // For each shown item, it looks up the update event with the same id,
                            // or null when none matches. It hands the item and that update to
                            // cartRepository.applyRemoteChanges.
                            currentItems.data.map { item ->
                                (data.update as Resource.Success<List<EventVO>>).data.find { it.id == item.id }.let { update ->
                                    cartRepository.applyRemoteChanges(item, update, SingleBetViewModelClosure7x1x1x1x1)
                                }
                            }

                            // Emits the list already held by couponItemsRelay after
                            // applyRemoteChanges has been called for each of its items.
                            currentItems
                        }
                        else -> data.coupons
                    }
                }

        // Results feed back into couponItemsRelay, which this same pipeline also reads through
        // withLatestFrom.
        onItemsUpdatesResult.runAsync(
                onNext = { couponItemsRelay.accept(it) },
                onError = SingleBetViewModelClosure9
        )

        // Each AcceptEvents keyboard event is paired with the latest unconfirmed items and the
        // current coupon items. The result then goes through eventsConfirmed. Because of
        // withLatestFrom, accept events are dropped until both relays have emitted a value that
        // passes their filters.
        val confirmedItemsResult = keyboardEvents
                .filter(AcceptEventsFilter)
                .withLatestFrom(
                        unconfirmedItemsRelay.filter(SingleBetViewModelClosure11),
                        couponItemsRelay.filter(SingleBetViewModelClosure12).map(SingleBetViewModelClosure13),
                        SingleBetViewModelClosure14
                )
                .flatMapSingle { (confirmedItems, currentItems) -> eventsConfirmed(confirmedItems, currentItems) }
                .map(SingleBetViewModelClosure16)

        // Unconfirmed items are cleared before the new coupon items are pushed. A later accept
        // event then only uses items supplied again through acceptNewlyConfirmedEvents.
        confirmedItemsResult.runAsync(
                onNext = {
                    unconfirmedItemsRelay.accept(emptyList())
                    couponItemsRelay.accept(it)
                },
                onError = SingleBetViewModelClosure18
        )

        // Coupon item emissions are narrowed and mapped, and duplicates judged by the comparator
        // closure are skipped. cartRepository is queried for saved details only when the compared
        // value changes.
        val getSavedDetails = couponItemsRelay
                .filter(SingleBetViewModelClosure19)
                .map(SingleBetViewModelClosure20)
                .filter(SingleBetViewModelClosure21)
                .map(SingleBetViewModelClosure22)
                .distinctUntilChanged(SingleBetViewModelClosure23)
                .flatMapSingle(SingleBetViewModelClosure24(cartRepository))

        // Every details result produces one batch of exactly two events. The first says whether
        // the item is saved to the coupon, and the second whether it is saved to the cart
        // (wasSavedToSaved).
        getSavedDetails.runAsync(
                onNext = { details ->
                    couponEventsRelay.accept(CouponEvent.EventsBatch(listOf(
                            if (details.wasSavedToCoupon) CouponEvent.CouponItemSavedToCoupon()
                            else CouponEvent.CouponItemDidNotSaveToCoupon(),
                            if (details.wasSavedToSaved) CouponEvent.CouponItemSavedToCart()
                            else CouponEvent.CouponItemDidNotSaveToCart()
                    )))
                },
                onError = SingleBetViewModelClosure26
        )
    }

    override fun removeBlockedEvents() {}

    override fun removeDeletedEvents() {}

    /**
     * First coupon item from the initial payload, set inside the initial load callable.
     */
    internal var couponItemVO: CouponItemVO? = null

    /**
     * Each access builds a new combineLatest, which emits only after both the relay and the
     * settings have emitted. It recomputes confirmed on every item in place. Example: with UP
     * settings, an item whose change is DOWN, and shouldModifyConfirmationAfterUpdate true,
     * confirmed becomes false.
     */
    override val couponItems: Observable<Resource<List<CouponItemVO>>>
        get() = Observable.combineLatest(
                couponItemsRelay,
                settingsController.betChangeSettings.observable,
                BiFunction<Resource<List<CouponItemVO>>, BetChangeSettings, Resource<List<CouponItemVO>>> { items, settings ->
                    if (items is Resource.Success) {
                        items.data.map { passed ->
                            passed.apply {
                                // Example: with NONE settings, an item with any change is
                                // unconfirmed. With ALL settings, only the hand-total check can
                                // unconfirm it.
                                confirmed = shouldModifyConfirmationAfterUpdate.not() || (when (settings.applyChangesType) {
                                    BetChangeSettings.ApplyChangesType.NONE -> change == null
                                    BetChangeSettings.ApplyChangesType.UP -> change == null
                                            || change!!.change.valueChange == Change.UP
                                    // The hand-total part applies to every change type. Either the
                                    // settings accept hand-total changes, or the parameter must be
                                    // unchanged; a null newParamValue counts as unchanged.
                                    BetChangeSettings.ApplyChangesType.ALL -> true
                                } && (settings.isApplyHandTotalChanges
                                        || (newParamValue ?: paramValue) == paramValue))
                            }
                        }
                    }
                    // Returns the same Resource instance. Non-Success resources pass through
                    // without any item being touched.
                    items
                }
        )

    override val coefficient: Observable<BigDecimal>
        get() = coefficientRelay

    override val couponEvents: Observable<CouponEvent>
        get() = couponEventsRelay

    /**
     * Each call subscribes to couponItemsRelay again. It runs the completable built from this view
     * model and the origin for every distinct filtered value.
     */
    override fun saveQuote(from: SingleBetFragment.Companion.From) {
        couponItemsRelay
                .applyAsyncSchedulers()
                .filter(SingleBetViewModelSaveQuoteClosure)
                .map(SingleBetViewModelSaveQuoteClosure2)
                .filter(SingleBetViewModelSaveQuoteClosure3)
                .map(SingleBetViewModelSaveQuoteClosure4)
                .distinctUntilChanged(SingleBetViewModelSaveQuoteClosure5)
                .flatMapCompletable(SingleBetViewModelSaveQuoteClosure6(this, from))
                .applyAsyncSchedulers()
                .subscribe(SingleBetViewModelSaveQuoteClosure7, SingleBetViewModelSaveQuoteClosure8)

    }

    /**
     * Same chain as saveQuote, but the completable is built from this view model alone, without an
     * origin.
     */
    override fun saveToCoupon() {
        couponItemsRelay
                .applyAsyncSchedulers()
                .filter(SingleBetViewModelSaveToCouponClosure)
                .map(SingleBetViewModelSaveToCouponClosure2)
                .filter(SingleBetViewModelSaveToCouponClosure3)
                .map(SingleBetViewModelSaveToCouponClosure4)
                .distinctUntilChanged(SingleBetViewModelSaveToCouponClosure5)
                .flatMapCompletable(SingleBetViewModelSaveToCouponClosure6(this))
                .applyAsyncSchedulers()
                .subscribe(SingleBetViewModelSaveToCouponClosure7, SingleBetViewModelSaveToCouponClosure8)
    }

    /**
     * Pairs which save action was clicked with the saved-details coupon event it relates to.
     */
    data class SaveDetails(
            val click: SavedClick,
            val event: CouponEvent.SavedDetails
    )

    /**
     * Supplies the items that the next AcceptEvents keyboard event will pass to eventsConfirmed.
     */
    override fun acceptNewlyConfirmedEvents(items: List<CouponItemVO>) =
            unconfirmedItemsRelay.accept(items)

    override fun placeBet(data: KeyboardBetDetailsDTO) =
            userController.run {
                /**
                 * Signed-in users have the bet details pushed to betRelay. Otherwise an
                 * UnauthorizedEvent is emitted and the details are not kept.
                 */
                when {
                    isSignedIn -> betRelay.accept(data)
                    else -> eventsRelay.accept(AuthorizationEvent.UnauthorizedEvent())
                }
            }

    /**
     * Identifies which of the two save targets a click refers to.
     */
    enum class SavedClick {
        SAVED, COUPON
    }
}
