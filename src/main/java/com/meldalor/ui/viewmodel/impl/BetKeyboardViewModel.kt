/*
 * Turns keyboard input into bet-placement results through reactive relays. Callers push state
 * through setMode, acceptBetType, acceptSystem, acceptLimits, selectFreeBet and the exposed
 * relays, and call submit to place a bet. The init block chains these inputs into derived streams:
 * mode availability, coupon count, stake validation events, keyboard errors, the can-submit flag
 * and, on each submit, a KeyboardBetDetailsDTO on resultsRelay. Relays without a default, such as
 * modeRelay, limitsRelay, coupons and couponTypeRelay, hold back every combineLatest or
 * withLatestFrom chain that reads them until they receive a first value.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.BetType
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.data.repository.contract.IFreebetsRepository
import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.data.vo.KeyboardError
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.ui.view.adapter.ActiveFreeBetsAdapter
import com.meldalor.ui.view.custom.view.BetTypeSelector
import com.meldalor.ui.view.fragment.BetKeyboardFragment
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4

import java.io.Serializable
import java.math.BigDecimal

/**
 * The user controller supplies the currency for every limits check and the signed-in state read on
 * submit, the settings controller supplies favorite bets, and the repository supplies the active
 * free bets.
 */
class BetKeyboardViewModel(rx: RxEnvironment,
                           private val settingsContoller: ISettingsController,
                           internal val userController: IUserController,
                           private val freeBetsRepository: IFreebetsRepository) : BaseViewModel(rx), IBetKeyboardViewModel {

    /**
     * This relay has no default, so the keyboard-errors chain, and with it the errors and
     * can-submit streams, stays silent until setMode is first called.
     */
    protected val modeRelay: BehaviorRelay<BetKeyboardFragment.Mode> = BehaviorRelay.create()
    override val modesAvailabilityRelay: BehaviorRelay<HashMap<BetTypeSelector.BetType, Boolean>> = BehaviorRelay.create()
    override val resultsRelay = PublishRelay.create<KeyboardBetDetailsDTO>()
    override val couponTypeRelay: BehaviorRelay<CouponType> = BehaviorRelay.create()
    override val selectedFreeBetRelay: BehaviorRelay<List<FreeBetVO.Active>> = BehaviorRelay.createDefault(emptyList())
    /**
     * The lock state starts as Unlocked, so the chains that read it can emit before any lock is
     * applied.
     */
    override val lockRelay: BehaviorRelay<BetKeyboardFragment.LockState> = BehaviorRelay.createDefault(BetKeyboardFragment.LockState.Unlocked())
    override val favoriteBetsRelay: BehaviorRelay<FavoriteBetsSettings> = BehaviorRelay.create()
    override val selectedIndexRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    override val inputClicksRelay: PublishRelay<Any> = PublishRelay.create()
    /**
     * The stake defaults to 0, so the first limits value is validated against a stake of 0 even if
     * the user has typed nothing.
     */
    override val stakeRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    /**
     * This relay has no default, so stake changes made before the first acceptLimits call are
     * dropped by withLatestFrom, and the freebets stream waits for it too.
     */
    internal val limitsRelay: BehaviorRelay<LimitsVO> = BehaviorRelay.create()
    override var coupons: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.create()
    /**
     * The coefficient defaults to 1.0, so the mode-availability and freebets streams can price
     * items before a real coefficient arrives.
     */
    override val coefficientRelay: BehaviorRelay<Double> = BehaviorRelay.createDefault(1.0)
    override val betStatusRelay: BehaviorRelay<IBetController.Status> = BehaviorRelay.create()
    override val authorizationRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * The blocked, deleted and changed quote lists all start empty, so the coupon-items status
     * chain emits once as soon as it is subscribed.
     */
    override val blockedQuotesRelay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.createDefault(emptyList())
    override val changedQuotesRalay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.createDefault(emptyList())
    override val deleteQuotesRalay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.createDefault(emptyList())
    override val actionsRelay: PublishRelay<PendingKeyboardEvent> = PublishRelay.create()
    override val eventsRelay: PublishRelay<IBetKeyboardViewModel.Event> = PublishRelay.create()

    private val couponsNumberRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val errorsRelay: PublishRelay<List<KeyboardError>> = PublishRelay.create()
    /**
     * False is reported until the combined can-submit chain first emits, and that chain also waits
     * on errorsRelay, which replays nothing.
     */
    private val canSubmitRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val needsLoginRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val submitRelay = PublishRelay.create<Any>()
    internal val betTypeRelay: BehaviorRelay<BetType> = BehaviorRelay.createDefault(BetType.Regular())
    private val systemBetRelay: BehaviorRelay<SystemBetProperties> = BehaviorRelay.createDefault(SystemBetProperties.empty())

    private val keyboardErrors: BehaviorRelay<List<KeyboardError>> = BehaviorRelay.createDefault(emptyList())
    /**
     * This relay holds the errors derived from coupon item changes, kept apart from
     * keyboardErrors, which come from the bet type, lock, mode, stake and free-bet selection.
     */
    private val keyboardActions: BehaviorRelay<List<KeyboardError>> = BehaviorRelay.createDefault(emptyList())

    private val couponItemsChangesRelay: BehaviorRelay<IBetKeyboardViewModel.CouponItemsStatus> = BehaviorRelay.create()

    init {
        Observable.combineLatest(
                coupons.filter(BetKeyboardViewModelClosure),
                coefficientRelay,
                BetKeyboardViewModelClosure2)
                .runAsync(modesAvailabilityRelay::accept)

        coupons.map(BetKeyboardViewModelClosure4).runAsync(couponsNumberRelay::accept)

        settingsContoller.favoriteBetsSettings
                .observable
                .runAsync(favoriteBetsRelay::accept, BetKeyboardViewModelClosure7)

        Observable.combineLatest(blockedQuotesRelay, deleteQuotesRalay, changedQuotesRalay, BetKeyboardViewModelClosure8)
                .runAsync(couponItemsChangesRelay::accept)

        // Each branch re-validates when its own source changes, using the latest value of the
        // other source. For example, a stake of 50 typed before any limits exist is dropped, but
        // when limits arrive the first branch validates 50 against them. Equal consecutive values
        // are skipped by distinctUntilChanged.
        Observable.merge(
                limitsRelay.distinctUntilChanged().withLatestFrom(stakeRelay, BiFunction { limits: LimitsVO, stake: Int -> limits.validate(BigDecimal(stake), CurrencyFactory.wrap(userController.currency)) }),
                stakeRelay.distinctUntilChanged().withLatestFrom(limitsRelay, BiFunction { stake: Int, limits: LimitsVO -> limits.validate(BigDecimal(stake), CurrencyFactory.wrap(userController.currency)) }))
                .runAsync({ eventsRelay.accept(IBetKeyboardViewModel.Event.StakeValidation(it)) }, BetKeyboardViewModelClosure13)

        // All five inputs must have a value before this chain emits, and only modeRelay lacks a
        // default here.
        Observable.combineLatest(
                betTypeRelay,
                lockRelay,
                modeRelay,
                stakeRelay,
                selectedFreeBetRelay,
                BetKeyboardViewModelClosure14)
                .flatMap(BetKeyboardViewModelClosure15(this))
                .runAsync(keyboardErrors::accept)

        couponItemsChangesRelay.map(BetKeyboardViewModelClosure17)
                .runAsync(keyboardActions::accept)

        // Errors reach errorsRelay by two paths: each submit pairs with the most recent keyboard
        // errors, and keyboard-error updates that pass the filter go straight through. Either path
        // is then combined with the latest coupon-item actions.
        Observable.combineLatest(
                Observable.merge(
                    submitRelay.withLatestFrom(keyboardErrors, BetKeyboardViewModelClosure19),  // join submit with the last keyboard errors on submit event
                    keyboardErrors.filter(BetKeyboardViewModelClosure20)),   // filter keyboardErrors stream
            keyboardActions,
            BetKeyboardViewModelClosure21)
            .runAsync(errorsRelay::accept, BetKeyboardViewModelClosure23)

        // The flag is recomputed whenever the errors, the bet type, the lock state or the
        // coupon-items status changes. It cannot update before errorsRelay has emitted at least
        // once.
        Observable.combineLatest(
                errorsRelay.map(BetKeyboardViewModelClosure24),
                Observable.combineLatest(betTypeRelay, lockRelay, BetKeyboardViewModelClosure25)
                        .flatMap(BetKeyboardViewModelClosure26(this)),
                couponItemsChangesRelay,
                BetKeyboardViewModelClosure27
        ).runAsync(canSubmitRelay::accept)

        // This subscription only raises the login prompt. It runs independently of the placement
        // chain below, which is not stopped by it.
        submitRelay
                .runAsync({
                    if (!isLoggedIn()) {
                        needsLoginRelay.accept(true)
                    }
                })

        // A submit is ignored if couponTypeRelay has no value yet, because withLatestFrom drops
        // the event when any of its sources is still empty.
        submitRelay
                .withLatestFrom(betTypeRelay, canSubmitRelay, couponTypeRelay, systemBetRelay.map(BetKeyboardViewModelClosure30), BetKeyboardViewModelClosure31)
                .flatMap { (betType, canSubmit, couponType, system) ->
                    when (betType) {
                        is BetType.Regular -> {
                            // The stake is read once through firstOrError, and the outer
                            // firstOrError keeps only the first combined value, so each submit
                            // yields at most one placement attempt.
                            Observable.combineLatest(
                                    betTypeRelay.filter(BetKeyboardViewModelClosure32x1),
                                    stakeRelay.firstOrError().map(BetKeyboardViewModelClosure32x2(couponType, system)).toObservable(),
                                    BetKeyboardViewModelClosure32x3(canSubmit)
                            ).firstOrError().toObservable()
                        }
                        is BetType.FreeBet -> {
                            // Same shape as the regular branch, but the free-bet selection is read
                            // once instead of the stake.
                            Observable.combineLatest(
                                    betTypeRelay.filter(BetKeyboardViewModelClosure32x4),
                                    selectedFreeBetRelay.firstOrError().map(BetKeyboardViewModelClosure32x5(couponType, system)).toObservable(),
                                    BetKeyboardViewModelClosure32x6(canSubmit)
                            ).firstOrError().toObservable()
                        }
                    }
                }.runAsync(
                        {
                            // The first element gates publication. Only attempts marked true reach
                            // resultsRelay, and all others are dropped without a result.
                            val result = it.first
                            val data = it.second
                            if (result) {
                                resultsRelay.accept(data)
                            }
                        },
                        BetKeyboardViewModelClosure34)
    }

    override fun loadData() {

    }

    /**
     * The balance is passed through from the user controller without any transformation.
     */
    override val balance get() = userController.balanceObservable

    /**
     * Each access builds a new combined stream. startWith gives subscribers an empty list at once,
     * before the repository, limits and coefficient have all produced a value.
     */
    override val freebets: Observable<List<FreeBetVO.Active>> get() {
        return Observable.combineLatest(
                freeBetsRepository.freebetsVO.distinctUntilChanged(),
                limitsRelay.distinctUntilChanged(),
                selectedFreeBetRelay,
                coefficientRelay,
                Function4<List<FreeBetVO.Active>, LimitsVO, List<FreeBetVO.Active>, Double, List<FreeBetVO.Active>> { freeBets: List<FreeBetVO.Active>,
                                                                                                                      limits: LimitsVO,
                                                                                                                      selectedFreebets: List<FreeBetVO.Active>,
                                                                                                                      coefficient: Double ->
                    // lock free bets outside the limits, mark the selected ones and price them with the coefficient
                    freeBets.map { bet ->
                        bet.locked = !limits.validate(bet.value, CurrencyFactory.wrap(userController.currency)).isSatisfied

                        // An item counts as selected when any selected entry shares its id, so
                        // matching does not depend on object identity.
                        bet.selected = selectedFreebets.find { selected -> selected.id == bet.id } != null
                        // The coefficient Double goes through BigDecimal.valueOf, so 1.1 stays
                        // exactly 1.1 rather than its full binary expansion.
                        bet.cloneWithQuoteValue(BigDecimal.valueOf(coefficient))
                    }
                }).startWith(emptyList<FreeBetVO.Active>())
    }

    override val system: Observable<SystemBetProperties> get() {
        return systemBetRelay
    }

    override val limits: Observable<LimitsVO> get() {
        return limitsRelay
    }

    override val errors: Observable<List<KeyboardError>> get() {
        return errorsRelay
    }

    override val canSubmit: Observable<Boolean> get() {
        return canSubmitRelay
    }

    override val needsLogin: Observable<Boolean> get() {
        return needsLoginRelay
    }

    override val betType: Observable<BetType> get() {
        return betTypeRelay
    }

    /**
     * Reads the signed-in state at call time, and the submit chain consults it on every submit.
     */
    override fun isLoggedIn(): Boolean {
        return userController.isSignedIn
    }

    override val couponItemsChanges: Observable<IBetKeyboardViewModel.CouponItemsStatus> get() {
        return couponItemsChangesRelay
    }

    override val couponsNumber: Observable<Int> get() {
        return couponsNumberRelay
    }

    override val favoriteBets: Observable<FavoriteBetsSettings> get() {
        return favoriteBetsRelay
    }

    /**
     * Replaces the whole selection with a single item, so any earlier selection is discarded.
     */
    override fun selectFreeBet(freeBetEvent: ActiveFreeBetsAdapter.FreeBetsAdapterEvent.ClickEvent) {
        selectedFreeBetRelay.accept(listOf(freeBetEvent.data))
    }

    /**
     * Each call emits a new token. Because submitRelay is a PublishRelay, subscribers attached
     * later do not see earlier submits.
     */
    override fun submit() {
        submitRelay.accept(Any())
    }

    override fun setMode(mode: BetKeyboardFragment.Mode) {
        modeRelay.accept(mode)
    }

    override fun acceptBetType(betType: BetType) {
        betTypeRelay.accept(betType)
    }

    override fun acceptSystem(system: SystemBetProperties) {
        systemBetRelay.accept(system)
    }

    override fun acceptLimits(limitsVO: LimitsVO) {
        limitsRelay.accept(limitsVO)
    }

    /**
     * The system value is held as an Int here, and the class implements Serializable so the data
     * can be serialized.
     */
    internal data class PlaceBetData(val betType: BetType, val canSubmit: Boolean, val couponType: CouponType, val system: Int) : Serializable
}
