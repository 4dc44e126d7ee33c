/*
 * Turns the cart's coupon items into betting state for a screen, using relays that are all wired
 * up in init. The incoming coupon items are split into bettable, updatable, deleted, blocked and
 * unconfirmed lists, plus a combined coefficient. The bettable and updatable lists are each
 * combined with the coupon type and system properties into a Coupon.Builder. Keyboard bet details,
 * the latest bettable builder and the odds-change settings then produce a Coupon and a set of
 * analytics events. Limits start from defaultStake for the first coupon type and are replaced only
 * by successful limit loads.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.betting.domain.data.defaultStake
import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.AuthorizationEvent
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import com.meldalor.data.dto.PendingKeyboardEvent
import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.data.repository.contract.ICartRepository
import com.meldalor.data.repository.contract.IFreebetsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.LimitsVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.meldalor.sdk.slip_info.model.BonusBetType
import com.meldalor.ui.viewmodel.contract.IBettableViewModel
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.math.BigDecimal
import java.util.Locale

/**
 * Abstract base for bettable view models; all of its subscriptions are created in init, so every
 * relay declared above init already exists when they are wired.
 */
abstract class BaseBettableViewModel(
    rx: RxEnvironment,
    internal val betController: IBetController,
    internal val userController: IUserController,
    internal val cartRepository: ICartRepository,
    internal val settingsController: ISettingsController,
    internal val analyticsController: IAnalyticController,
    protected val freeBetsRepository: IFreebetsRepository
) : BaseViewModel(rx), IBettableViewModel {

    /**
     * Holds only the items that are available and not deleted; this list drives the coefficient
     * and the bettable builder.
     */
    protected val bettableQuotesRelay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.create()
    /**
     * Holds the full coupon item list, including unavailable items, whenever that list is
     * non-empty.
     */
    protected val updatableQuotesRelay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.create()

    /**
     * Filled by buildCoupon from bettableQuotesRelay; generateCoupon and the limits chain read the
     * builder from here.
     */
    protected val bettableCouponRelay: BehaviorRelay<Coupon.Builder> = BehaviorRelay.create()
    /**
     * Filled by buildCoupon from updatableQuotesRelay.
     */
    protected val updatableCouponRelay: BehaviorRelay<Coupon.Builder> = BehaviorRelay.create()

    /**
     * Read-only view of the relay below, used by the limits chain so that chain cannot push values
     * into it.
     */
    private val hasCouponTypeChanges: Observable<Boolean> get() = hasCouponTypeChangesRelay
    /**
     * Fed from couponType taken in overlapping pairs, seeded with false before the second type
     * arrives.
     */
    internal val hasCouponTypeChangesRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    override val couponEventsRelay: BehaviorRelay<ISingleBetViewModel.CouponEvent> = BehaviorRelay.create()
    /**
     * Product of actualQuoteValue over the bettable items; for example, 1.5 and 2.0 give 3.0.
     */
    protected val coefficientRelay: BehaviorRelay<BigDecimal> = BehaviorRelay.create()
    /**
     * A PublishRelay, so only statuses emitted after subscription are seen; a Begin status
     * snapshots the coupon items into onBetCouponItemsRelay.
     */
    override val betPlacementRelay: PublishRelay<IBetController.Status> = PublishRelay.create()

    protected val couponItemsRelay: BehaviorRelay<Resource<List<CouponItemVO>>> = BehaviorRelay.create()

    /**
     * Starts at 0 so the index has a value before selectItem is ever called.
     */
    protected val indexRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)

    /**
     * Available items whose confirmed flag is false.
     */
    protected val unconfirmedItemsRelay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.create()
    /**
     * Событие об изменении состояния авторизации пользователя
     */
    protected val eventsRelay: PublishRelay<AuthorizationEvent> = PublishRelay.create()

    /**
     * Коэфициенты, которые по каким-то причинам перестали быть доступны для ставок
     * например, из-за блокировки подсобытий. Предназначен для анимирования таких
     * коэфициентов на стороне UI
     */
    override val blockedQuotesRelay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.create()

    /**
     * Доступные коэфициенты, помеченные как удалённые
     */
    override val deleteQuotesRelay: BehaviorRelay<List<CouponItemVO>> = BehaviorRelay.create()

    /**
     * Текущий тип купона
     */
    override val couponType: BehaviorRelay<CouponType> = BehaviorRelay.create()

    /**
     * RemoveDeleted and RemoveBlocked events are dispatched in init; distinctUntilChanged means
     * the same event emitted twice in a row is handled once.
     */
    final override val keyboardEvents: BehaviorRelay<PendingKeyboardEvent> = BehaviorRelay.create()
    /**
     * After init only Success values are pushed here, seeded from the first coupon type.
     */
    internal val limitsRelay: BehaviorRelay<Resource<LimitsVO>> = BehaviorRelay.create()
    /**
     * Has a default value so that combineLatest in buildCoupon can emit before acceptSystem is
     * ever called.
     */
    private val systemRelay: BehaviorRelay<SystemBetProperties> =
        BehaviorRelay.createDefault(SystemBetProperties(0, 0))
    /**
     * Starts empty so subscribers get a list before any bet begins.
     */
    private val onBetCouponItemsRelay: BehaviorRelay<List<CouponItemVO>> =
        BehaviorRelay.createDefault(emptyList())

    /**
     * Настройки пользователя по изменению коэфициетов на событиях.
     * Инициализируем из настроечных параметров [settingsController]
     */
    internal val betChangeSettingsRelay: BehaviorRelay<BetChangeSettings> =
        BehaviorRelay.createDefault(settingsController.betChangeSettings.get())

    /**
     * Each distinct RegularBet or FreeBet value triggers one coupon build in generateCoupon.
     */
    protected val betRelay: BehaviorRelay<KeyboardBetDetailsDTO> = BehaviorRelay.create()

    final override val isBetRestricted: Observable<Boolean>
        get() = userController.isBetRestricted.map(BaseBettableViewModelIsBetRestrictedClosure)

    /**
     * Exposes the relay itself, unlike the read-only Observable views below, so callers can also
     * push an index into it.
     */
    override val index: BehaviorRelay<Int> get() = indexRelay
    override val events: Observable<AuthorizationEvent> get() = eventsRelay
    override val limits: Observable<Resource<LimitsVO>> get() = limitsRelay
    override val coefficient: Observable<BigDecimal> get() = coefficientRelay
    override val couponEvents: Observable<ISingleBetViewModel.CouponEvent> get() = couponEventsRelay

    override val bettableCouponItems: Observable<List<CouponItemVO>> get() = bettableQuotesRelay
    override val system: Observable<SystemBetProperties> get() = systemRelay
    override val onBetCouponItems: Observable<List<CouponItemVO>> get() = onBetCouponItemsRelay
    final override val unconfirmedItems: Observable<List<CouponItemVO>> get() = unconfirmedItemsRelay


    companion object {
        /**
         * Сравнивает изменения в отправленном купоне [old] и полученном [new]
         */
        fun compareCoupons(old: Coupon, new: IncomingCoupon): String {
            // Each flag is set by any one item and never reset, so the outcome covers the whole
            // coupon.
            var removed = false
            var valueChanged = false
            var paramChanged = false
            var blocked = false

            // Each sent item is matched to the first incoming item with the same factor.
            for (item in old.items) {
                val newItem = new.items.find { it.factor == item.factor }
                // A missing match, or an incoming value of exactly 0.0, counts as a removal.
                if (newItem == null || newItem.value == 0.0) {
                    removed = true
                } else if (new.resultCode == 100) {
                    blocked = true
                } else {
                    // The param is compared before the value, so an item whose param and value
                    // both changed sets only paramChanged; valueChanged is set only when params
                    // are equal.
                    if (item.paramValue != newItem.paramValue) {
                        paramChanged = true
                    } else if (item.value != newItem.value) {
                        valueChanged = true
                    }
                }
            }
            // Priority is removed, then blocked, then the change kinds; for example, one removed
            // item plus one value change gives "quote removed", and an empty old coupon gives
            // "unknown".
            return (if (removed) "quote removed"
            else if (blocked) "quote blocked"
            else if (!valueChanged && !paramChanged) "unknown"
            else if (valueChanged && paramChanged) "bet changed"
            else if (valueChanged && !paramChanged) "quote value changed"
            else if (!valueChanged && paramChanged) "quote param changed"
            else "unknown")
        }
    }

    final override val balance: Observable<Double>
        get() = userController.balanceObservable

    init {
        // Keeps the relay in step with the stored settings, so any local override written by
        // acceptTmpBetChangeAllSettings is replaced on the controller's next emission.
        settingsController.betChangeSettings.observable.runAsync(
            { betChangeSettingsRelay.accept(it) }
        )
        // Only the first coupon type seeds the default limits; later type changes reach
        // limitsRelay through the reload chain further down.
        couponType
                .firstOrError()
                .toObservable().runAsync(
            {
                limitsRelay.accept(
                    Resource.Success(
                        LimitsVO(
                            defaultStake(it ?: CouponType.SINGLE).value,
                            null,
                            CurrencyFactory.wrap(userController.currency)
                        ), Resource.Source.ACTIVE
                    )
                )
            }
        )
        // отслеживаем смену типа купона
        couponType
            .buffer(2, 1)
            .map(BaseBettableViewModelClosure3)
            .startWith(false).reactOnUi(
            onNext = { hasCouponTypeChangesRelay.accept(it) }
        )
        // строим купоны из доступных и обновляемых коэфициентов
        buildCoupon(bettableQuotesRelay, bettableCouponRelay)
        // Both builders share couponType and systemRelay, so a change to either one rebuilds both.
        buildCoupon(updatableQuotesRelay, updatableCouponRelay)
        // запоминаем состав купона в момент начала ставки
        betPlacementRelay
                .withLatestFrom(
                    couponItems.filter(BaseBettableViewModelClosure5).map(BaseBettableViewModelClosure6),
                    BaseBettableViewModelClosure7
                ).runAsync(
            {
                // Other statuses are ignored; because withLatestFrom is used, a status that
                // arrives before couponItems has emitted is dropped.
                if (it.first is IBetController.Status.Begin)
                    onBetCouponItemsRelay.accept(it.second)
            }
        )

        // собираем купон по данным с клавиатуры и текущим настройкам изменения коэфициентов
        val generateCoupon: Flowable<Coupon> = betRelay
            .distinctUntilChanged()
            .observeOn(rx.computationScheduler)
            .withLatestFrom(
                bettableCouponRelay.distinctUntilChanged(BaseBettableViewModelClosure9),
                betChangeSettingsRelay,
                Function3<KeyboardBetDetailsDTO, Coupon.Builder, BetChangeSettings, Coupon> { bet, coupon, betChangeSettings ->
                    coupon.betChangeSettings(betChangeSettings)
                    // The builder instance comes from bettableCouponRelay and is reused, so each
                    // branch resets the other kind of bet; otherwise a freebet id or stake from an
                    // earlier bet would stay on the coupon.
                    when (bet) {
                        is KeyboardBetDetailsDTO.RegularBet -> {
                            coupon.bonusBet(null, null)
                            coupon.stake(bet.stake)
                        }

                        is KeyboardBetDetailsDTO.FreeBet -> {
                            coupon.stake(null)
                            coupon.bonusBet(bet.freeBetId, BonusBetType.FREEBET)
                        }
                    }
                    // Records the odds-change mode, mapping NONE, UP and ALL to "no", "up" and
                    // "all".
                    analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                            IAnalyticController.GroupName.Bet,
                            IAnalyticController.BetGroup.Fields.ODDS_SETTINGS.key,
                            when (betChangeSettings.applyChangesType) {
                                BetChangeSettings.ApplyChangesType.NONE -> "no"
                                BetChangeSettings.ApplyChangesType.UP -> "up"
                                BetChangeSettings.ApplyChangesType.ALL -> "all"
                            }
                        )
                    )
                    // Records whether handicap and total changes are accepted, as "yes" or "no".
                    analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                            IAnalyticController.GroupName.Bet,
                            IAnalyticController.BetGroup.Fields.HAND_TOTAL_SETTINGS.key,
                            if (betChangeSettings.isApplyHandTotalChanges) "yes" else "no"
                        )
                    )
                    // Records the stake taken from the keyboard details.
                    analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                            IAnalyticController.GroupName.Bet,
                            IAnalyticController.BetGroup.Fields.VALUE.key,
                            bet.stake
                        )
                    )
                    // Records the user's currency code.
                    analyticsController.postQueueEvent(
                        IAnalyticController.QueueEvent.Event(
                            IAnalyticController.GroupName.Bet,
                            IAnalyticController.BetGroup.Fields.CURRENCY.key,
                            userController.currency.currencyCode
                        )
                    )
                    // A system is applied only when the bet carries one; null leaves the builder's
                    // system as it is.
                    bet.system?.let {
                        coupon.system(it)
                    }
                    // The item count is logged from the built coupon, after the system has been
                    // applied.
                    coupon.build()
                        .also {
                            analyticsController.postQueueEvent(
                                IAnalyticController.QueueEvent.Event(
                                    IAnalyticController.GroupName.Bet,
                                    IAnalyticController.BetGroup.Fields.NUM_ITEMS.key,
                                    it.items.size
                                )
                            )
                        }
                }
            )
            .toFlowable(BackpressureStrategy.LATEST)
        // With BackpressureStrategy.LATEST, only the newest coupon is kept when the consumer is
        // slower than the keyboard input.
        generateCoupon.runAsync(
            BaseBettableViewModelClosure11(this, rx),
            BaseBettableViewModelClosure12
        )

        // Limits are reloaded for each distinct builder together with the latest
        // coupon-type-change flag; switchMap disposes a pending request when a newer one starts.
        bettableCouponRelay.distinctUntilChanged(BaseBettableViewModelClosure13)
                .withLatestFrom(
                    hasCouponTypeChanges.startWith(false).distinctUntilChanged(),
                    BaseBettableViewModelClosure14
                )
                .distinctUntilChanged()
                .switchMap(BaseBettableViewModelClosure15(this)).reactOnUi(
            {
                // A Success is passed through; any other Resource is replaced by default limits
                // for the current coupon type, so the relay never holds a failure or loading
                // state.
                if (it is Resource.Success)
                    limitsRelay.accept(it)
                else
                    limitsRelay.accept(
                        Resource.Success(
                            LimitsVO(defaultStake(couponType.value ?: CouponType.SINGLE).value, null, CurrencyFactory.wrap(userController.currency)),
                            Resource.Source.ACTIVE
                        )
                    )
            },
            BaseBettableViewModelClosure17
        )

        // обработка событий клавиатуры по удалению недоступных событий из купона
        keyboardEvents
                .distinctUntilChanged().runAsync(
            {

                // Any other keyboard event is ignored here.
                when (it) {
                    is PendingKeyboardEvent.RemoveDeleted -> removeDeletedEvents()
                    is PendingKeyboardEvent.RemoveBlocked -> removeBlockedEvents()
                    else -> {}
                }
            }
        )

        // Распределяем элементы купона по состояниям
        couponItems.filter(BaseBettableViewModelClosure19).map(BaseBettableViewModelClosure20).runAsync(
            { items ->
                // пересчитываем итоговый коэфициент по доступным событиям
                if (items.isNotEmpty()) {
                    // Fold starts at 1.0; for example, bettable quotes 1.5, 2.0 and 1.2 give 3.6,
                    // and an empty filtered list gives 1.0.
                    items.filter { it.available && !it.deleted }.let {
                        bettableQuotesRelay.accept(it)
                        // Going through the Double's string form keeps its short decimal text, so
                        // 3.0 becomes BigDecimal("3.0") rather than the exact binary expansion of
                        // the double.
                        coefficientRelay.accept(
                            BigDecimal(
                                it.fold(initial = 1.0) { acc: Double,
                                                         item: CouponItemVO ->
                                    acc * item.actualQuoteValue
                                }.toString()
                            )
                        )
                    }
                    // The deleted, blocked and unconfirmed lists are taken only from available
                    // items.
                    items.filter { it.available }.let {
                        deleteQuotesRelay.accept(it.filter { it.isDeleted })
                        blockedQuotesRelay.accept(it.filter { it.blocked })
                        unconfirmedItemsRelay.accept(it.filter { !it.confirmed })
                    }
                    // An empty item list emits nothing, so every derived relay keeps its previous
                    // value.
                    updatableQuotesRelay.accept(items)
                }
            }
        )
    }

    /**
     * combineLatest waits until the items, couponType and systemRelay have each emitted, then
     * re-emits whenever any one of them changes.
     */
    private fun buildCoupon(
        itemsRelay: BehaviorRelay<List<CouponItemVO>>,
        resultingCouponRelay: BehaviorRelay<Coupon.Builder>
    ) {
        Observable.combineLatest(
                itemsRelay, couponType, systemRelay, BaseBettableViewModelBuildCouponClosure
            ).map(BaseBettableViewModelBuildCouponClosure2).runAsync(
            BaseBettableViewModelBuildCouponClosure3(resultingCouponRelay),
            BaseBettableViewModelBuildCouponClosure4
        )
    }


    override fun selectItem(index: Int) {
        indexRelay.accept(index)
    }

    /**
     * The cart items are updated through cartRepository.updateQuotes, using a closure built from
     * data.
     */
    override fun eventsConfirmed(data: List<CouponItemVO>, type: CartInnerPayloadVO.Type): Completable {
        return cartRepository.updateQuotes(type, BaseBettableViewModelEventsConfirmedClosure(data))
    }

    /**
     * Each cart item takes the first incoming item with the same eventId; fields where the
     * incoming value is null keep their old values, and items with no match are returned unchanged
     * and left unconfirmed.
     */
    override fun eventsConfirmed(coupon: IncomingCoupon, type: CartInnerPayloadVO.Type): Completable {
        return cartRepository.updateQuotes(type, { _, couponItemVO ->
            coupon.items
                .firstOrNull { it.eventId == couponItemVO.eventId }
                ?.let { incomingCoupon ->
                    couponItemVO.quote.value = incomingCoupon.value ?: couponItemVO.quote.value
                    // The quote text follows the resolved value; for example, an incoming null
                    // with an old value of 1.85 gives "1.85".
                    couponItemVO.quote.quote = (incomingCoupon.value ?: couponItemVO.quote.value).toString()
                    couponItemVO.quote.paramValue = incomingCoupon.paramValue ?: couponItemVO.quote.paramValue
                    // Uses the session language if there is one, otherwise the ISO 639-2
                    // three-letter code of the default locale.
                    couponItemVO.quote.param = incomingCoupon.getParam(
                        userController.sessionInfo?.lang ?: Locale.getDefault().isO3Language
                    ) ?: couponItemVO.quote.param
                    // Only matched items are marked confirmed.
                    couponItemVO.confirmed = true
                }
            couponItemVO
        })
    }

    /**
     * The work is deferred until subscription by fromCallable.
     */
    override fun eventsConfirmed(data: List<CouponItemVO>, oldData: List<CouponItemVO>): Single<List<CouponItemVO>> {
        return Single.fromCallable(
            BaseBettableViewModelEventsConfirmedClosure3(oldData, data)
        )
    }

    /**
     * Same merge as the cart version, but the items in oldData are changed in place; the returned
     * list holds those same objects, and the language falls back to "ru".
     */
    override fun eventsConfirmed(coupon: IncomingCoupon, oldData: List<CouponItemVO>): Single<List<CouponItemVO>> {
        return Single.fromCallable {
            oldData.map { couponItemVO ->
                coupon.items
                    .firstOrNull { it.eventId == couponItemVO.eventId }
                    ?.let { incomingCoupon ->
                        couponItemVO.quote.value = incomingCoupon.value ?: couponItemVO.quote.value
                        couponItemVO.quote.quote = (incomingCoupon.value ?: couponItemVO.quote.value).toString()
                        couponItemVO.quote.paramValue = incomingCoupon.paramValue ?: couponItemVO.quote.paramValue
                        couponItemVO.quote.param = incomingCoupon.getParam(
                            userController.sessionInfo?.lang ?: "ru"
                        ) ?: couponItemVO.quote.param
                        couponItemVO.confirmed = true
                    }
                couponItemVO
            }
        }
    }

    /**
     * Reads the current settings once and replaces them with ALL plus handicap and total changes,
     * keeping the fast-bet flag and stake; only the relay changes, not settingsController.
     */
    override fun acceptTmpBetChangeAllSettings() {
        betChangeSettingsRelay.take(1).reactOnUi(
            onNext = {
                betChangeSettingsRelay.accept(
                    BetChangeSettings.Builder()
                        .applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                        .applyHandTotalChanges(true)
                        .fastBetEnabled(it.isFastBetEnabled)
                        .fastBetStake(it.fastBetStake)
                        .build()
                )
            }
        )
    }

    override fun acceptSystem(system: SystemBetProperties) {
        systemRelay.accept(system)
    }

    /**
     * Both overloads only hand the new balance to userController; the balance observable reflects
     * it from there.
     */
    override fun updateBalance(saldo: Double) {
        userController.updateUserSaldo(saldo)
    }

    override fun updateBalance(status: IBetController.Status.Success) {
        userController.updateUserSaldo(status)
    }
}
