/*
 * Bridges a betting use case to screen-facing LiveData for a betting bottom sheet. Construction
 * subscribes once to the use case's state events and to its current set of per-state streams
 * combined with the sign-in status; each new combination tears down the previous per-state
 * subscriptions and wires the matching variant's streams, mapped to view objects, into the
 * LiveData fields. User actions are forwarded as Completables through a shared subscribe helper
 * that runs them on the computation scheduler. Every long-lived subscription is held in the
 * scope's clear-time disposables, so all of them end together when that scope is cleared.
 */
package com.meldalor.betting2.ui.delegate

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.AccumulatingSingleLiveEvent
import com.meldalor.betting2.domain.data.BetState
import com.meldalor.betting2.domain.data.BetStateStreams
import com.meldalor.betting2.domain.data.PostBetSubscriptionState
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.betting2.ui.mapper.BetStateMapper
import com.meldalor.betting2.ui.widget.BetBottomSheetStateVO
import com.meldalor.betting2.ui.widget.BetCarouselStateVO
import com.meldalor.betting2.ui.widget.BetInputStateVO
import com.meldalor.betting2.ui.widget.CouponBetInfoStateVO
import com.meldalor.betting2.ui.widget.CouponModeBarStateVO
import com.meldalor.betting2.ui.widget.CouponStateVO
import com.meldalor.betting2.ui.widget.FastBetIndicatorStateVO
import com.meldalor.betting2.ui.widget.PostBetSubscriptionStateVO
import com.gojuno.koptional.Optional
import com.meldalor.betting2.ui.widget.SingleBetInfoStateVO
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.subscription.domain.model.EventSubscriptionType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.math.BigDecimal

/**
 * Subscriptions run on the computation scheduler and results are never moved back to the main
 * thread, which is why every stream update below uses postValue. postValue may run on any thread,
 * but when several posts land before the main thread handles them, only the last value is
 * delivered.
 */
open class BottomSheetBetVMDelegate(
        val betUC: IBetUC,
        val restrictionUC: IRestrictionUC,
        override val clock: IClock,
        protected val sessionWatcher: ISessionController.Watcher,
        protected val currencyFormatter: CurrencyFormatter,
        protected val dateFormatFactory: DateFormatFactory,
        protected val schedulerProvider: ISchedulerProvider,
        protected val scopesProvider: IScopesProvider
) : IBottomSheetBetVMDelegate {

    override val betStateAction = AccumulatingSingleLiveEvent<BetStateAction>()

    /**
     * Set from a doOnNext placed ahead of combineLatest, so it updates on every streams emission,
     * even before the sign-in status has emitted once.
     */
    override val currentState = MutableLiveData<BetState>()

    override val bottomSheetState = MutableLiveData<BetBottomSheetStateVO>()
    override val couponModeBarState = MutableLiveData<CouponModeBarStateVO>()
    override val singleBetInfoState = MutableLiveData<SingleBetInfoStateVO>()
    override val couponBetInfoState = MutableLiveData<CouponBetInfoStateVO>()
    override val carouselState = MutableLiveData<BetCarouselStateVO>()
    override val inputState = MutableLiveData<BetInputStateVO>()
    override val fastBetIndicatorState = MutableLiveData<FastBetIndicatorStateVO>()
    override val couponState = MutableLiveData<CouponStateVO>()
    override val postBetSubscriptionState = MutableLiveData<PostBetSubscriptionStateVO>()

    /**
     * Both restriction objects are created once, when the delegate is built, and then shared for
     * its whole lifetime.
     */
    override val restrictionPresentation = restrictionUC.createPresentation()
    override val restrictionInteraction = restrictionUC.createInteraction()

    /**
     * Starts as true, so the coupon mode bar counts as allowed by its container until
     * setCouponModeBarCanBeVisibleAccordingToContainer says otherwise.
     */
    override val couponModeBarCanBeVisibleAccordingToContainer = MutableLiveData(true)

    /**
     * Holds only the subscriptions of the currently active streams variant; it is cleared and
     * refilled on each combined emission, not disposed.
     */
    init {
        val internalDisposable = CompositeDisposable()

        // Subscribed once for the delegate's lifetime, separately from the per-state
        // subscriptions, so a change of streams never interrupts it.
        subscribeInternal(betUC.createStateEventsStream())
                .addTo(scopesProvider.onClearDisposables)

        // Re-subscribe to the per-state streams whenever the state streams or the sign-in status change
        Observable.combineLatest(
                betUC.rxStateStreams.doOnNext { currentState.postValue(it.state) },
                sessionWatcher.rxIsSignedIn,
                BottomSheetBetVMDelegateSpecialInlinedCombineLatestClosure<BetStateStreams, Boolean, Pair<BetStateStreams, Boolean>>()
        )
                .doFinally(BottomSheetBetVMDelegateClosure3(internalDisposable))
                .subscribeOn(schedulerProvider.computationScheduler)
                .subscribe { (streams, isSignedIn) ->
                    internalDisposable.clear()

                    // clear() runs just before this, disposing the old variant's subscriptions so
                    // that stale streams stop posting into shared fields such as carouselState or
                    // inputState. Any variant not listed falls to the else branch: nothing new is
                    // subscribed, and the LiveData fields keep their last posted values.
                    when (streams) {
                        is BetStateStreams.Single -> subscribeTo(streams, isSignedIn, internalDisposable)
                        is BetStateStreams.ReadyForCoupon -> subscribeTo(streams, internalDisposable)
                        is BetStateStreams.Coupon -> subscribeTo(streams, isSignedIn, internalDisposable)
                        is BetStateStreams.ReadyForFastBet -> subscribeTo(streams, isSignedIn, internalDisposable)
                        is BetStateStreams.FastBet -> subscribeTo(streams, isSignedIn, internalDisposable)
                        else -> {}
                    }
                }
                .addTo(scopesProvider.onClearDisposables)

        // The listener gets this delegate and a Handler bound to the main looper, built here at
        // construction; getMainLooper works from any thread.
        betUC.setOnActionsRequestedListener(BottomSheetBetVMDelegateClosure5(this, Handler(Looper.getMainLooper())))
    }

    /**
     * The Completable is returned without being subscribed. The caller owns both its subscription
     * and its disposal, since it is not added to the scope disposables.
     */
    override fun createCouponTrackingStream(): Completable {
        return betUC.createCouponTrackingStream()
                .subscribeOn(schedulerProvider.ioScheduler)
    }

    override fun createCouponAutoupdatesStream(): Completable {
        return betUC.createCouponAutoupdatesStream()
                .subscribeOn(schedulerProvider.ioScheduler)
    }

    override fun selectCarouselItem(carouselItem: CarouselItemPayload) {
        subscribeInternal(betUC.selectCarouselItem(carouselItem))
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun notifyOnBottomSheetPreExpanded() {
        subscribeInternal(betUC.notifyOnBottomSheetPreExpanded())
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun notifyOnBottomSheetHidden() {
        subscribeInternal(betUC.notifyOnBottomSheetHidden())
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Only stakes the user entered reach the use case. Values set by code are dropped so they are
     * not reported back as manual changes.
     */
    override fun notifyOnStakeChange(value: BigDecimal?, isSetProgrammatically: Boolean) {
        if (!isSetProgrammatically) {
            betUC.notifyOnManualStakeChange(value)
        }
    }

    override fun proceedToCoupon() {
        subscribeInternal(betUC.proceedToCoupon())
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun acceptAllChanges() {
        subscribeInternal(betUC.acceptAllChanges())
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun clearAllBlockedQuotes() {
        subscribeInternal(betUC.clearAllBlockedQuotes())
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun clearAllRemovedQuotes() {
        subscribeInternal(betUC.clearAllRemovedQuotes())
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun clearCoupon() {
        subscribeInternal(betUC.clearCoupon())
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun buildCouponFromUrlSegment(couponSegment: String) {
        subscribeInternal(betUC.buildCouponFromUrlSegment(couponSegment))
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun acceptChanges(id: CompositeQuoteID) {
        subscribeInternal(betUC.acceptSingleChange(id))
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Single-item and system selections are both funneled through selectBetType, so all three
     * share one use case call.
     */
    override fun selectCouponItem(id: CompositeQuoteID) {
        selectBetType(BetType.Single(id))
    }

    override fun selectSystemType(systemType: Int) {
        selectBetType(BetType.System(systemType))
    }

    /**
     * Each call adds a new disposable to the scope's clear-time set. A pending selection is
     * therefore not cancelled by a newer one.
     */
    override fun selectBetType(betType: BetType) {
        subscribeInternal(betUC.selectBetType(betType))
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun removeCouponItem(id: CompositeQuoteID) {
        subscribeInternal(betUC.removeCouponItemFromCart(id))
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun placeBet() {
        subscribeInternal(betUC.placeBet())
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Uses setValue, not postValue, so it must be called on the main thread; LiveData throws
     * otherwise.
     */
    override fun setCouponModeBarCanBeVisibleAccordingToContainer(canBeVisible: Boolean) {
        couponModeBarCanBeVisibleAccordingToContainer.value = canBeVisible
    }

    override fun acknowledgeBetResult(isSuccess: Boolean) {
        subscribeInternal(betUC.acknowledgeBetResult(isSuccess))
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun subscribeToEvent(subscriptionType: EventSubscriptionType, shouldSubscribe: Boolean) {
        subscribeInternal(betUC.subscribeToEvent(subscriptionType, shouldSubscribe))
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun subscribeToCoupon(shouldSubscribe: Boolean) {
        subscribeInternal(betUC.subscribeToCoupon(shouldSubscribe))
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Wires the single-bet variant; each of its four subscriptions goes into the per-state
     * composite, so all are dropped on the next streams change.
     */
    private fun subscribeTo(
            streams: BetStateStreams.Single,
            isSignedIn: Boolean,
            disposables: CompositeDisposable
    ) {
        // The post-bet state arrives as an Optional view object. When it is present, it is posted
        // and the sheet is flagged as having one. When it is absent, only the sheet flag changes
        // and postBetSubscriptionState keeps its old value. Example: signed in and no post-bet
        // state gives Single(true, false).
        subscribeInternal(streams.rxPostBetSubscriptionState.map(BottomSheetBetVMDelegateSubscribeToClosure)) {
            it.toNullable()
                    ?.let { postBetSubscriptionVO ->
                        postBetSubscriptionState.postValue(postBetSubscriptionVO)
                        bottomSheetState.postValue(BetBottomSheetStateVO.Single(isSignedIn, true))
                    }
                    ?: bottomSheetState.postValue(BetBottomSheetStateVO.Single(isSignedIn, false))
        }.addTo(disposables)

        subscribeInternal(streams.rxSingleBetInfoState.map { state -> BetStateMapper.map(state, dateFormatFactory) }) {
            singleBetInfoState.postValue(it)
        }.addTo(disposables)

        subscribeInternal(streams.rxCarouselState.map { state -> BetStateMapper.map(state, currencyFormatter) }) {
            carouselState.postValue(it)
        }.addTo(disposables)

        subscribeInternal(streams.rxInputState.map { state -> BetStateMapper.map(state, currencyFormatter) }) {
            inputState.postValue(it)
        }.addTo(disposables)
    }

    /**
     * Only the coupon mode bar is wired in this state. The sign-in status is not passed in, so the
     * bar's view object does not depend on it.
     */
    private fun subscribeTo(
            streams: BetStateStreams.ReadyForCoupon,
            disposables: CompositeDisposable
    ) {
        subscribeInternal(streams.rxCouponModeBarState.map(BottomSheetBetVMDelegateSubscribeToClosure9)) {
            couponModeBarState.postValue(it)
        }.addTo(disposables)
    }

    private fun subscribeTo(
            streams: BetStateStreams.Coupon,
            isSignedIn: Boolean,
            disposables: CompositeDisposable
    ) {
        // combineLatest waits until both carousel visibility and post-bet state have emitted once,
        // then re-emits whenever either changes. The bottom sheet state therefore always carries
        // the latest visibility. Example: signed in, carousel hidden, post-bet state present gives
        // Coupon(true, true, false).
        subscribeInternal(
                Observable.combineLatest(
                        streams.rxCarouselIsVisible,
                        streams.rxPostBetSubscriptionState,
                        BottomSheetBetVMDelegateSubscribeToInlinedCombineLatestClosure<Boolean, Optional<PostBetSubscriptionState>, Pair<Boolean, PostBetSubscriptionStateVO?>>()
                )
        ) {
            // The combiner already turns the Optional into a nullable view object, so a plain null
            // check is enough here, unlike the Single and FastBet paths.
            val (carouselIsVisible, postBetSubscriptionVO) = it
            postBetSubscriptionVO
                    ?.let { postBetSubscriptionState ->
                        this.postBetSubscriptionState.postValue(postBetSubscriptionState)
                        bottomSheetState.postValue(BetBottomSheetStateVO.Coupon(isSignedIn, true, carouselIsVisible))
                    }
                    ?: bottomSheetState.postValue(BetBottomSheetStateVO.Coupon(isSignedIn, false, carouselIsVisible))
        }.addTo(disposables)

        subscribeInternal(streams.rxCouponState.map { state -> BetStateMapper.map(state, dateFormatFactory) }) {
            couponState.postValue(it)
        }.addTo(disposables)

        subscribeInternal(streams.rxCouponBetInfoState.map(BottomSheetBetVMDelegateSubscribeToClosure15)) {
            couponBetInfoState.postValue(it)
        }.addTo(disposables)

        subscribeInternal(streams.rxCarouselState.map { state -> BetStateMapper.map(state, currencyFormatter) }) {
            carouselState.postValue(it)
        }.addTo(disposables)

        subscribeInternal(streams.rxInputState.map { state -> BetStateMapper.map(state, currencyFormatter) }) {
            inputState.postValue(it)
        }.addTo(disposables)
    }

    /**
     * Only the fast bet indicator is mapped here; isSignedIn is received but not read.
     */
    private fun subscribeTo(
            streams: BetStateStreams.ReadyForFastBet,
            isSignedIn: Boolean,
            disposables: CompositeDisposable
    ) {
        subscribeInternal(streams.rxFastBetIndicatorState.map { state -> BetStateMapper.map(state, currencyFormatter) }) {
            fastBetIndicatorState.postValue(it)
        }.addTo(disposables)
    }

    /**
     * Same post-bet handling as the single-bet path, but FastBet takes only the post-bet flag, so
     * the sign-in status does not reach the sheet state. Example: no post-bet state gives
     * FastBet(false).
     */
    private fun subscribeTo(
            streams: BetStateStreams.FastBet,
            isSignedIn: Boolean,
            disposables: CompositeDisposable
    ) {
        subscribeInternal(streams.rxPostBetSubscriptionState.map(BottomSheetBetVMDelegateSubscribeToClosure23)) {
            it.toNullable()
                    ?.let { postBetSubscriptionState ->
                        this.postBetSubscriptionState.postValue(postBetSubscriptionState)
                        bottomSheetState.postValue(BetBottomSheetStateVO.FastBet(true))
                    }
                    ?: bottomSheetState.postValue(BetBottomSheetStateVO.FastBet(false))
        }.addTo(disposables)

        subscribeInternal(streams.rxSingleBetInfoState.map { state -> BetStateMapper.map(state, dateFormatFactory) }) {
            singleBetInfoState.postValue(it)
        }.addTo(disposables)

        subscribeInternal(streams.rxCarouselState.map { state -> BetStateMapper.map(state, currencyFormatter) }) {
            carouselState.postValue(it)
        }.addTo(disposables)

        subscribeInternal(streams.rxInputState.map { state -> BetStateMapper.map(state, currencyFormatter) }) {
            inputState.postValue(it)
        }.addTo(disposables)
    }

    /**
     * Shared runner for the use case's Completables. subscribeOn moves the subscription to the
     * computation scheduler, and no observeOn follows, so onSuccess runs on whatever thread
     * completes the source. Errors go to the fixed second handler instead of reaching onSuccess.
     * The returned Disposable must be added to a composite by the caller.
     */
    private fun subscribeInternal(
            completable: Completable,
            onSuccess: () -> Unit = BottomSheetBetVMDelegateSubscribeInternalClosure
    ): Disposable {
        return completable
                .subscribeOn(schedulerProvider.computationScheduler)
                .subscribe(
                        BottomSheetBetVMDelegateSubscribeInternalClosure2(onSuccess),
                        BottomSheetBetVMDelegateSubscribeInternalClosure3
                )
    }

    /**
     * Observable counterpart of the runner above: onNext is wrapped and errors go to a fixed
     * handler. Because no observeOn is applied, callbacks must only post to LiveData and never set
     * values directly.
     */
    private fun <T> subscribeInternal(
            observable: Observable<T>,
            onNext: (T) -> Unit
    ): Disposable {
        return observable
                .subscribeOn(schedulerProvider.computationScheduler)
                .subscribe(
                        BottomSheetBetVMDelegateSubscribeInternalClosure4(onNext),
                        BottomSheetBetVMDelegateSubscribeInternalClosure5
                )
    }
}
