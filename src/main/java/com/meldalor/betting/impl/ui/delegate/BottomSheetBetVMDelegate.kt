/*
 * Turns a betting use case into UI state for a bet bottom sheet. User actions are passed to IBetUC
 * as Rx calls. The use case's state streams are mapped through BetStateMapper and posted into
 * LiveData fields. The init block combines betUC.rxStateStreams with sign-in and subscription
 * availability. On each emission it drops the previous mode's subscriptions and calls the
 * subscribeTo overload that matches the stream kind. Stream work runs on the computation
 * scheduler, so fields are written with postValue, while actions requested by the use case are
 * passed to the main looper.
 */
package com.meldalor.betting.impl.ui.delegate

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.solrerix.core.common.data.Tuple4
import com.solrerix.core.common.data.Tuple5
import com.solrerix.core.common.data.Tuple6
import com.solrerix.core.common.ext.combineLatest
import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.data.BetInputState
import com.meldalor.betting.api.domain.data.BetState
import com.meldalor.betting.api.domain.data.BetStateStreams
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.betting.commons.ui.vo.BetBottomSheetStateVO
import com.meldalor.betting.commons.ui.vo.BetCarouselStateVO
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.commons.ui.vo.CouponBetInfoStateVO
import com.meldalor.betting.commons.ui.vo.CouponModeBarStateVO
import com.meldalor.betting.commons.ui.vo.CouponRestrictionVO
import com.meldalor.betting.commons.ui.vo.CouponStateVO
import com.meldalor.betting.commons.ui.vo.FastBetBarState
import com.meldalor.betting.commons.ui.vo.GoldBetRestrictionVO
import com.meldalor.betting.commons.ui.vo.MakeDepositStateVO
import com.meldalor.betting.commons.ui.vo.PostBetSubscriptionStateVO
import com.meldalor.betting.commons.ui.vo.SingleBetInfoStateVO
import com.meldalor.betting.impl.ui.mapper.BetInputStateBundle
import com.meldalor.betting.impl.ui.mapper.BetStateMapper
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.AccumulatingSingleLiveEvent
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.coupon.api.domain.data.BetSettingsState
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.math.BigDecimal

import timber.log.Timber

/**
 * View-model delegate that owns every LiveData the bottom sheet observes. It also forwards
 * push-settings dialog calls to systemPushSettingsDialogVMDelegate through Kotlin delegation, and
 * its own subscribeToEvent and subscribeToCoupon trigger that dialog.
 */
open class BottomSheetBetVMDelegate(
		val betUC: IBetUC,
		override val clock: IClock,
		protected val sessionWatcher: ISessionController.Watcher,
		protected val betPreferencesWatcher: IBetPreferencesController.Watcher,
		protected val currencyFormatter: ICurrencyFormatter,
		protected val dateFormatFactory: IDateFormatFactory,
		protected val contentRepository: IContentRepositoryRx,
		private val taxInfoStateMapper: ITaxInfoStateMapper,
		private val localeManager: ILocaleManager,
		private val appFeatures: IAppFeatures,
		private val appMetaInfo: IAppMetaInfo,
		private val deviceInfo: IDeviceInfo,
		private val themeManager: IThemeManager,
		private val systemAppSettingsUC: ISystemAppSettingsUC,
		private val systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
		private val eventSubscriptionUC: IEventSubscriptionUC,
		schedulerProvider: ISchedulerProvider,
		scopesProvider: IScopesProvider
) : BaseVMDelegate(schedulerProvider, scopesProvider), IBottomSheetBetVMDelegate, ISystemPushSettingsDialogVMDelegate by systemPushSettingsDialogVMDelegate {

	/**
	 * Written only from a runnable posted to the main looper in init, once per action the use case
	 * requests.
	 */
	override val betStateAction = AccumulatingSingleLiveEvent<BetStateAction>()
	/**
	 * Posted from doOnNext in init, so it receives every bet state emission, including those that
	 * arrive before sign-in and subscription availability have emitted.
	 */
	override val currentState = MutableLiveData<BetState>()
	override val bottomSheetState = MutableLiveData<BetBottomSheetStateVO>()
	override val couponModeBarState = MutableLiveData<CouponModeBarStateVO>()
	override val makeDepositState = MutableLiveData<MakeDepositStateVO>()
	override val singleBetInfoState = MutableLiveData<SingleBetInfoStateVO>()
	override val couponBetInfoState = MutableLiveData<CouponBetInfoStateVO>()
	override val carouselState = MutableLiveData<BetCarouselStateVO>()
	override val inputState = MutableLiveData<BetInputStateVO>()
	override val fastBetIndicatorState = MutableLiveData<FastBetBarState>()
	override val bonusRestrictionInfo = MutableLiveData<RestrictionWidgetInfo?>()
	override val couponState = MutableLiveData<CouponStateVO>()
	override val postBetSubscriptionState = MutableLiveData<PostBetSubscriptionStateVO?>()
	/**
	 * Starts as true, so the mode bar is allowed until a container reports otherwise.
	 */
	override val couponModeBarCanBeVisibleAccordingToContainer = MutableLiveData(true)
	override val betSettings = MutableLiveData<BetSettingsState?>()

	/**
	 * Read once at construction, so later feature changes are not reflected here.
	 */
	override val useBettingTermsV2: Boolean = appFeatures.useBettingTermsV2

	/**
	 * The three one-shot events take the error input states that postInputBundle routes away from
	 * inputState.
	 */
	override val stakeOutOfLimitsEvent = SingleLiveEvent<BetInputStateVO.StakeOutOfLimits>()
	override val insufficientFundsEvent = SingleLiveEvent<BetInputStateVO.InsufficientFunds>()
	override val betErrorEvent = SingleLiveEvent<BetInputStateVO.BetError>()

	/**
	 * Subscriptions are created at construction and each is attached to
	 * scopesProvider.onClearDisposables, apart from the per-mode ones, which go into a local
	 * container.
	 */
	init {
		// Holds only the subscriptions of the current bet mode. It is emptied on every new
		// combined emission and when the outer stream finishes.
		val ignoreBetStateEventsDisposables = CompositeDisposable()

		// Each sign-out event runs clearFreBetForUse as a completable, via flatMapCompletable.
		sessionWatcher.rxSignOutEvent
				.flatMapCompletable { betUC.clearFreBetForUse() }
				.subscribe()
				.addTo(scopesProvider.onClearDisposables)

		// distinctUntilChanged keeps a repeated emission of the same locale from requesting
		// another coupon update.
		localeManager.rxLocale
				.distinctUntilChanged()
				.subscribe { manuallyUpdateCoupon() }
				.addTo(scopesProvider.onClearDisposables)

		// Each change in signed-in status resets the manual stake to null, with
		// isRestoredFromSavedState set to false.
		sessionWatcher.rxIsSignedIn
				.distinctUntilChanged()
				.subscribe { betUC.notifyOnManualStakeChange(null, false) }
				.addTo(scopesProvider.onClearDisposables)

		// The state events completable is subscribed once for the delegate's lifetime.
		betUC.createStateEventsStream()
				.subscribeInternal()
				.addTo(scopesProvider.onClearDisposables)

		// combineLatest emits only after all three sources have emitted once. A change in sign-in
		// or full-subscription availability re-emits the current streams, which rebuilds all mode
		// subscriptions with the new flags.
		Observables.combineLatest(
				betUC.rxStateStreams.doOnNext { currentState.postValue(it.state) },
				sessionWatcher.rxIsSignedIn,
				eventSubscriptionUC.rxIsFullSubscriptionAvailable
		).doFinally {
			// When the outer stream ends or is disposed, the current mode's inner subscriptions
			// are disposed with it.
			ignoreBetStateEventsDisposables.clear()
		}.subscribeOn(schedulerProvider.computationScheduler)
		.subscribe { (betStreams, isSignedIn, isFullSubscriptionAvailable) ->
			// Выйдет множественное дублирование, если не вычистить всё на каждом новом event'е
			ignoreBetStateEventsDisposables.clear()

			// Dispatch by stream kind. The overloads take only the flags they need, for example
			// FastBet receives no isSignedIn and reads the session itself.
			when (betStreams) {
				is BetStateStreams.Single -> subscribeTo(betStreams, isSignedIn, ignoreBetStateEventsDisposables, isFullSubscriptionAvailable)
				is BetStateStreams.ReadyForCoupon -> subscribeTo(betStreams, ignoreBetStateEventsDisposables)
				is BetStateStreams.Coupon -> subscribeTo(betStreams, isSignedIn, ignoreBetStateEventsDisposables, isFullSubscriptionAvailable)
				is BetStateStreams.ReadyForFastBet -> subscribeTo(betStreams, isSignedIn, ignoreBetStateEventsDisposables)
				is BetStateStreams.FastBet -> subscribeTo(betStreams, ignoreBetStateEventsDisposables, isFullSubscriptionAvailable)
				else -> {
					// For any other stream kind only the deposit prompt is hidden. All other
					// LiveData fields keep their last values.
					makeDepositState.postValue(MakeDepositStateVO.Hidden)
				}
			}
		}.addTo(scopesProvider.onClearDisposables)

		// LiveData's value setter must run on the main thread. Each action gets its own posted
		// runnable, so actions are set one by one in the order they arrive.
		val uiHandler = Handler(Looper.getMainLooper())
		// Запрошенные действия доставляются в главный поток
		betUC.setOnActionsRequestedListener { action ->
			uiHandler.post { betStateAction.value = action }
		}
	}

	/**
	 * subscribeOn is applied but nothing is subscribed here. The caller decides when the tracking
	 * stream runs and when it stops.
	 */
	override fun createCouponTrackingStream(): Completable {
		return betUC.createCouponTrackingStream()
				.subscribeOn(schedulerProvider.ioScheduler)
	}

	/**
	 * Same pattern as tracking: the caller subscribes, and the upstream work starts on the IO
	 * scheduler.
	 */
	override fun createCouponAutoupdatesStream(): Completable {
		return betUC.createCouponAutoupdatesStream()
				.subscribeOn(schedulerProvider.ioScheduler)
	}

	/**
	 * A user's own carousel choice first clears the chosen bonus free bet, so an explicit pick is
	 * not overridden by the automatic selection in useBonusFreeBetInCarousel.
	 */
	override fun selectCarouselItem(carouselItem: CarouselItemPayload) {
		selectCarouselItemInternal(carouselItem, removeSelectedBonusFreeBet = true)
	}

	/**
	 * Like the action methods below, each call adds a new disposable to onClearDisposables, so
	 * repeated calls add up in that container until it is cleared.
	 */
	override fun flushSingleBetToCoupon() {
		betUC.flushSingleBetToCoupon().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun notifyOnBottomSheetPreExpanded() {
		betUC.notifyOnBottomSheetPreExpanded().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun notifyOnBottomSheetHidden() {
		betUC.notifyOnBottomSheetHidden().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Values the UI sets in code are ignored, so only user edits and restored values reach the use
	 * case as manual stake changes.
	 */
	override fun notifyOnStakeChange(value: BigDecimal?, isRestoredFromSavedState: Boolean, isSetProgrammatically: Boolean) {
		if (!isSetProgrammatically) {
			betUC.notifyOnManualStakeChange(value, isRestoredFromSavedState)
		}
	}

	override fun proceedToCoupon() {
		betUC.proceedToCoupon().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun acceptAllChanges() {
		betUC.acceptAllChanges().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun clearAllBlockedQuotes() {
		betUC.clearAllBlockedQuotes().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun clearAllRemovedQuotes() {
		betUC.clearAllRemovedQuotes().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Also called from init on each distinct locale, with requestRestrictionFreeCoupon set to
	 * false.
	 */
	override fun manuallyUpdateCoupon() {
		betUC.requestCouponUpdate(requestRestrictionFreeCoupon = false).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * The only entry point that asks for the coupon update with requestRestrictionFreeCoupon set
	 * to true.
	 */
	override fun requestRestrictionFreeCoupon() {
		betUC.requestCouponUpdate(requestRestrictionFreeCoupon = true).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun clearCoupon() {
		betUC.clearCoupon().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun buildCouponFromUrlSegment(couponSegment: String, shouldBeReplaced: Boolean) {
		betUC.buildCouponFromUrlSegment(couponSegment, shouldBeReplaced).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun acceptChanges(id: CompositeQuoteID) {
		betUC.acceptSingleChange(id).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Selecting a coupon item means switching to a single bet on that quote through selectBetType.
	 */
	override fun selectCouponItem(id: CompositeQuoteID) {
		selectBetType(BetType.Single(id))
	}

	/**
	 * The system size is wrapped in BetType.System and sent through the same selectBetType path.
	 */
	override fun selectSystemType(systemType: Int) {
		selectBetType(BetType.System(systemType))
	}

	override fun selectBetType(betType: BetType) {
		betUC.selectBetType(betType = betType).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun removeCouponItem(id: CompositeQuoteID) {
		betUC.removeCouponItemFromCart(id).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun placeBet() {
		betUC.placeBet().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	override fun placeFastBet(value: BigDecimal) {
		betUC.placeFastBet(value).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Uses the value setter rather than postValue, so callers must be on the main thread.
	 */
	override fun setCouponModeBarCanBeVisibleAccordingToContainer(canBeVisible: Boolean) {
		couponModeBarCanBeVisibleAccordingToContainer.value = canBeVisible
	}

	override fun acknowledgeBetResult(isSuccess: Boolean) {
		betUC.acknowledgeBetResult(isSuccess).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Example: shouldSubscribe true, notifications disabled, remote type: the use case gets
	 * subscribeToEvent(type, false, true) and the push settings dialog event is sent. Any other
	 * combination, including a local type, passes shouldSubscribe through unchanged with no
	 * dialog.
	 */
	override fun subscribeToEvent(subscriptionType: EventSubscriptionType, shouldSubscribe: Boolean) {
		if (shouldSubscribe && !systemAppSettingsUC.readAreNotificationsEnabled() && subscriptionType.isRemoteSubscription()) {
			// При включении локальной подписки не должен появляться диалог
			// с искушением включить пуши
			betUC.subscribeToEvent(subscriptionType, false, true).subscribeInternal().addTo(scopesProvider.onClearDisposables)
			// Sent after the use case call has been subscribed.
			systemPushSettingsDialogVMDelegate.sendShowSystemPushSettingsDialogEvent()
		} else {
			betUC.subscribeToEvent(subscriptionType, shouldSubscribe).subscribeInternal().addTo(scopesProvider.onClearDisposables)
		}
	}

	/**
	 * Unlike subscribeToEvent, there is no remote check here. Any request to subscribe while
	 * notifications are off takes the dialog branch.
	 */
	override fun subscribeToCoupon(shouldSubscribe: Boolean) {
		if (shouldSubscribe && !systemAppSettingsUC.readAreNotificationsEnabled()) {
			betUC.subscribeToCoupon(false, true).subscribeInternal().addTo(scopesProvider.onClearDisposables)
			systemPushSettingsDialogVMDelegate.sendShowSystemPushSettingsDialogEvent()
		} else {
			betUC.subscribeToCoupon(shouldSubscribe).subscribeInternal().addTo(scopesProvider.onClearDisposables)
		}
	}

	/**
	 * A null setting is passed through to the use case as it is.
	 */
	override fun overrideApplyChangesType(setting: ApplyQuotesChangesType?) {
		betUC.overrideApplyChangesType(setting).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * A plain call with no Rx subscription. useBonusFreeBetInCarousel later reads
	 * betUC.bonusFreeBetIdForUse on each carousel update.
	 */
	override fun useFreeBet(freeBetId: String?) {
		betUC.useBonusFreeBet(freeBetId)
	}

	override fun closeComboAlert() {
		betUC.closeComboAlert().subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * removeSelectedBonusFreeBet is true for user picks and false for automatic selection, which
	 * has to keep the target bonus id.
	 */
	private fun selectCarouselItemInternal(carouselItem: CarouselItemPayload, removeSelectedBonusFreeBet: Boolean) {
		if (removeSelectedBonusFreeBet) {
			betUC.useBonusFreeBet(null)
		}

		betUC.selectCarouselItem(carouselItem).subscribeInternal().addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Wires single-bet mode. Every subscription goes into the per-mode container, so the next mode
	 * change disposes all of them.
	 */
	private fun subscribeTo(
			streams: BetStateStreams.Single,
			isSignedIn: Boolean,
			disposables: CompositeDisposable,
			isFullSubscriptionAvailable: Boolean,
	) {
		// The input stream keeps only ResultUnknown and starts with None, so the combination can
		// emit before any result. After a ResultUnknown, later input states are filtered out, so
		// the bet alert stays shown until the streams are rebuilt.
		Observables.combineLatest(
				streams.rxCouponRestrictionState,
				streams.rxGoldBetRestrictionState,
				streams.rxPostBetSubscriptionState
						.map { state -> BetStateMapper.map(subscriptionState = state.toNullable(), appFeatures = appFeatures).toOptional() },
				streams.rxInputState
						.filter { it is BetInputState.BetProcess.ResultUnknown }
						.map { it.toOptional() }
						.startWith(None),
				streams.rxComboBetAlertIsVisible,
		) { a, b, c, d, e -> Tuple5(a, b, c, d, e) }.subscribeInternal { (couponRestriction, goldBetRestriction, postBetSubscriptionState, change, isComboBetAlertVisible) ->
			if (postBetSubscriptionState.toNullable() == null) {
				// Before the bet, restrictions are mapped with isCouponMode set to false. The
				// combo alert help link is the first non-null of three content aliases.
				bottomSheetState.postValue(
						BetBottomSheetStateVO.Single(
								isUserAuthorized = isSignedIn,
								isMobileServicesAvailable = isFullSubscriptionAvailable,
								isPostBetState = false,
								couponRestrictionState = couponRestriction.toNullable()
										?.let { CouponRestrictionVO.create(restriction = it, isCouponMode = false) },
								goldBetRestrictionState = goldBetRestriction.toNullable()
										?.let { GoldBetRestrictionVO.create(restriction = it, isCouponMode = false) },
								betAlertVO = change.toNullable()?.let { BetStateMapper.mapBetAlert(appFeatures) },
								comboBetAlertVO = BetStateMapper.mapComboBetAlert(
										isComboBetAlertVisible,
										contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterUrl", "Content.Setting")
												?: contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterAlias", "Content.Setting")
												?: contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterArticleAlias", "Content.Setting"),
										appFeatures.siteBaseUrl.orEmpty(),
										deviceInfo,
										themeManager.getThemeId().orEmpty()
								),
						)
				)
			} else {
				// After the bet, restrictions are cleared. The subscription state value itself is
				// posted by the separate stream below.
				bottomSheetState.postValue(
						BetBottomSheetStateVO.Single(
								isUserAuthorized = isSignedIn,
								isMobileServicesAvailable = isFullSubscriptionAvailable,
								isPostBetState = true,
								couponRestrictionState = null,
								goldBetRestrictionState = null,
								betAlertVO = change.toNullable()?.let { BetStateMapper.mapBetAlert(appFeatures) },
								comboBetAlertVO = BetStateMapper.mapComboBetAlert(
										isComboBetAlertVisible,
										contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterUrl", "Content.Setting")
												?: contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterAlias", "Content.Setting")
												?: contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterArticleAlias", "Content.Setting"),
										appFeatures.siteBaseUrl.orEmpty(),
										deviceInfo,
										themeManager.getThemeId().orEmpty()
								),
						)
				)
			}
		}.addTo(disposables)

		// Only a non-null mapped state is posted. A None leaves the previous post-bet subscription
		// value in place.
		streams.rxPostBetSubscriptionState
				.map { state -> BetStateMapper.map(subscriptionState = state.toNullable(), appFeatures = appFeatures).toOptional() }
				.subscribeInternal { optional ->
					if (optional is Some) {
						postBetSubscriptionState.postValue(optional.value)
					}
				}
				.addTo(disposables)

		// Settings are posted as they come; the same stream also feeds the info combination below.
		streams.rxBetSettingsState
				.subscribeInternal { state -> betSettings.postValue(state) }
				.addTo(disposables)

		// The deposit state is formatted with currencyFormatter before posting.
		streams.rxMakeDepositState
				.map { BetStateMapper.map(makeDepositState = it, currencyFormatter = currencyFormatter) }
				.subscribeInternal { state -> makeDepositState.postValue(state) }
				.addTo(disposables)

		// placeStatus is not read, but its emissions make the info recompute. isSignedIn is fixed
		// at subscription time, and a mapped null is dropped by filterSome.
		Observables.combineLatest(
				streams.rxSingleBetInfoState,
				streams.rxBetSettingsState,
				streams.rxInputState,
				streams.rxBetPlaceStatus,
		) { info, settings, input, placeStatus ->
			BetStateMapper.map(
					singleBetInfoState = info,
					isBetTypeDisabled = BetStateMapper.isBetDisabled(input),
					dateFormatFactory = dateFormatFactory,
					betSettingsState = settings,
					isApplyBetChangeSettingDisabled = BetStateMapper.isBetDisabled(input),
					shouldShowApplyChangesSetting = isSignedIn,
			).toOptional()
		}.filterSome().subscribeInternal { state ->
			singleBetInfoState.postValue(state)
		}.addTo(disposables)

		// The carousel is posted first, then the pending bonus free bet is selected automatically
		// if it is present and not yet selected.
		streams.rxCarouselState
				.map { state -> BetStateMapper.map(state, currencyFormatter, appFeatures) }
				.subscribeInternal { state ->
					carouselState.postValue(state)
					useBonusFreeBetInCarousel(state)
				}.addTo(disposables)

		// Input is mapped with isFastBet set to false and routed by postInputBundle.
		streams.rxInputState
				.map {
					BetStateMapper.map(
							inputState = it,
							currencyFormatter = currencyFormatter,
							taxInfoStateMapper = taxInfoStateMapper,
							isFastBet = false,
							appMetaInfo = appMetaInfo,
							appFeatures = appFeatures,
					)
				}
				.subscribeInternal { postInputBundle(it) }
				.addTo(disposables)
	}

	/**
	 * Example: a StakeOutOfLimits bundle goes only to stakeOutOfLimitsEvent, so inputState keeps
	 * its previous value. Kinds not listed here are dropped.
	 */
	private fun postInputBundle(bundle: BetInputStateBundle) {
		when (bundle.betInputStateVO) {
			is BetInputStateVO.StakeOutOfLimits -> stakeOutOfLimitsEvent.postValue(bundle.betInputStateVO)

			is BetInputStateVO.InsufficientFunds -> insufficientFundsEvent.postValue(bundle.betInputStateVO)

			is BetInputStateVO.BetError -> betErrorEvent.postValue(bundle.betInputStateVO)

			is BetInputStateVO.Input,
			is BetInputStateVO.InputAndSubmitDisallowed,
			is BetInputStateVO.ActionRequired,
			is BetInputStateVO.BetInProgress,
			is BetInputStateVO.BetSuccess,
			is BetInputStateVO.BetFailure,
			-> inputState.postValue(bundle.betInputStateVO)

			else -> {}
		}

		// Posted for every bundle, including null, so the restriction widget always follows the
		// latest input.
		bonusRestrictionInfo.postValue(bundle.restrictionWidgetInfo)
	}

	/**
	 * Nothing happens without a target bonus id or if no BonusBet item has that id. Only the first
	 * matching item is considered.
	 */
	private fun useBonusFreeBetInCarousel(state: BetCarouselStateVO) {
		val targetBonusId = betUC.bonusFreeBetIdForUse ?: return

		state.items
				.filterIsInstance<CarouselItemVO.Stake.BonusBet>()
				.find { it.payload.bonusBet.id == targetBonusId }
				?.let {
					// An item that is already selected is left alone, so a carousel update does
					// not re-select the same item.
					if (!it.isSelected) {
						selectCarouselItemInternal(
								carouselItem = it.payload,
								removeSelectedBonusFreeBet = false
						)
					} // else: Уже выбран
					// Returns from the whole function, not just the let block.
					return
				}
	}

	/**
	 * Ready-for-coupon mode only drives the mode bar and hides the deposit prompt.
	 */
	private fun subscribeTo(
			streams: BetStateStreams.ReadyForCoupon,
			disposables: CompositeDisposable,
	) {
		// Each coupon mode bar state is mapped with appFeatures before posting.
		streams.rxCouponModeBarState
				.map { BetStateMapper.map(it, appFeatures) }
				.subscribeInternal { couponModeBarState.postValue(it) }
				.addTo(disposables)

		makeDepositState.postValue(MakeDepositStateVO.Hidden)
	}

	/**
	 * Wires coupon mode. Value objects are built inside the combiner, so the subscriber only picks
	 * the pre-bet or post-bet shape.
	 */
	private fun subscribeTo(
			streams: BetStateStreams.Coupon,
			isSignedIn: Boolean,
			disposables: CompositeDisposable,
			isFullSubscriptionAvailable: Boolean,
	) {
		// Same ResultUnknown-with-None pattern as single mode. Restrictions here are mapped with
		// isCouponMode set to true.
		Observables.combineLatest(
				streams.rxCarouselIsVisible,
				streams.rxComboBetAlertIsVisible,
				streams.rxCouponRestrictionState,
				streams.rxGoldBetRestrictionState,
				streams.rxPostBetSubscriptionState,
				streams.rxInputState
						.filter { it is BetInputState.BetProcess.ResultUnknown }
						.map { it.toOptional() }
						.startWith(None),
		) { isCarouselVisible, isComboBetAlertVisible, couponRestriction, goldBetRestriction, postBetSubscriptionState, change ->
			Tuple6(
					isCarouselVisible,
					couponRestriction.toNullable()
							?.let { CouponRestrictionVO.create(restriction = it, isCouponMode = true) },
					goldBetRestriction.toNullable()
							?.let { GoldBetRestrictionVO.create(restriction = it, isCouponMode = true) },
					BetStateMapper.map(postBetSubscriptionState.toNullable(), appFeatures),
					if (change.toNullable() != null) BetStateMapper.mapBetAlert(appFeatures) else null,
					BetStateMapper.mapComboBetAlert(
							isComboBetAlertVisible,
							contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterUrl", "Content.Setting")
									?: contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterAlias", "Content.Setting")
									?: contentRepository.getPreparedEntryByAlias("coupon.comboFactors.helpCenterArticleAlias", "Content.Setting"),
							appFeatures.siteBaseUrl.orEmpty(),
							deviceInfo,
							themeManager.getThemeId().orEmpty()
					)
			)
		}
				.subscribeInternal { (
											 isCarouselVisible,
											 couponRestriction,
											 goldBetRestriction,
											 postBetSubscriptionState,
											 change,
											 betComboAlertVO,
									 ) ->
					if (postBetSubscriptionState == null) {
						// Pre-bet coupon sheet: restrictions and carousel visibility come from the
						// current combination.
						bottomSheetState.postValue(BetBottomSheetStateVO.Coupon(
								isUserAuthorized = isSignedIn,
								isMobileServicesAvailable = isFullSubscriptionAvailable,
								isPostBetState = false,
								couponRestrictionState = couponRestriction,
								goldBetRestrictionState = goldBetRestriction,
								withCarousel = isCarouselVisible,
								betAlertVO = change,
								comboBetAlertVO = betComboAlertVO,
						))
					} else {
						// The qualifier is needed because the destructured parameter shadows the
						// property of the same name.
						this@BottomSheetBetVMDelegate.postBetSubscriptionState.postValue(postBetSubscriptionState)
						bottomSheetState.postValue(BetBottomSheetStateVO.Coupon(
								isUserAuthorized = isSignedIn,
								isMobileServicesAvailable = isFullSubscriptionAvailable,
								isPostBetState = true,
								couponRestrictionState = null,
								goldBetRestrictionState = null,
								withCarousel = isCarouselVisible,
								betAlertVO = change,
								comboBetAlertVO = betComboAlertVO,
						))
					}
				}
				.addTo(disposables)

		// Settings are posted as they come; the same stream also feeds the two combinations below.
		streams.rxBetSettingsState
				.subscribeInternal { state -> betSettings.postValue(state) }
				.addTo(disposables)

		// The deposit state is formatted with currencyFormatter before posting.
		streams.rxMakeDepositState
				.map { BetStateMapper.map(makeDepositState = it, currencyFormatter = currencyFormatter) }
				.subscribeInternal { state -> makeDepositState.postValue(state) }
				.addTo(disposables)

		// Unlike the single info, the mapped coupon state is posted without a null filter.
		// isSignedIn is fixed until the next rebuild.
		Observables.combineLatest(
				streams.rxCouponState,
				streams.rxBetSettingsState,
				streams.rxInputState,
				streams.rxBetPlaceStatus,
		) { state, betSettingsState, inputState, betPlaceStatus ->
			BetStateMapper.map(
					couponState = state,
					dateFormatFactory = dateFormatFactory,
					inputState = inputState,
					isBetTypeDisabled = BetStateMapper.isBetDisabled(inputState),
					isApplyBetChangeSettingDisabled = BetStateMapper.isBetDisabled(inputState),
					betSettingsState = betSettingsState,
					shouldShowApplyChangesSetting = isSignedIn,
			)
		}.subscribeInternal { state -> couponState.postValue(state) }
				.addTo(disposables)

		// placeStatus is not read; it only forces recomputation when the placement status changes.
		Observables.combineLatest(
				streams.rxCouponBetInfoState,
				streams.rxBetSettingsState,
				streams.rxInputState,
				streams.rxBetPlaceStatus,
		) { single, settings, input, placeStatus ->
			BetStateMapper.map(
					couponBetInfoState = single,
					isBetTypeDisabled = BetStateMapper.isBetDisabled(input),
					betSettingsState = settings,
					isApplyBetChangeSettingDisabled = BetStateMapper.isBetDisabled(input),
					shouldShowApplyChangesSetting = isSignedIn,
			)
		}
				.subscribeInternal { couponBetInfoState.postValue(it) }
				.addTo(disposables)

		// Same carousel handling as single mode, including the automatic bonus free bet selection.
		streams.rxCarouselState
				.map { BetStateMapper.map(it, currencyFormatter, appFeatures) }
				.subscribeInternal { state ->
					carouselState.postValue(state)
					useBonusFreeBetInCarousel(state)
				}.addTo(disposables)

		// Coupon input is also mapped with isFastBet set to false.
		streams.rxInputState
				.map {
					BetStateMapper.map(
							inputState = it,
							currencyFormatter = currencyFormatter,
							taxInfoStateMapper = taxInfoStateMapper,
							isFastBet = false,
							appMetaInfo = appMetaInfo,
							appFeatures = appFeatures,
					)
				}
				.subscribeInternal { postInputBundle(it) }
				.addTo(disposables)
	}

	/**
	 * Ready-for-fast-bet mode posts only the indicator state and hides the deposit prompt.
	 */
	private fun subscribeTo(
			streams: BetStateStreams.ReadyForFastBet,
			isSignedIn: Boolean,
			disposables: CompositeDisposable,
	) {
		// Each indicator state is mapped with currencyFormatter and appFeatures before posting.
		streams.rxFastBetIndicatorState
				.map { BetStateMapper.map(it, currencyFormatter, appFeatures) }
				.subscribeInternal { state -> fastBetIndicatorState.postValue(state) }
				.addTo(disposables)

		makeDepositState.postValue(MakeDepositStateVO.Hidden)
	}

	/**
	 * Wires fast-bet mode. Sign-in is read live from sessionWatcher instead of being passed in.
	 */
	private fun subscribeTo(
			streams: BetStateStreams.FastBet,
			disposables: CompositeDisposable,
			isFullSubscriptionAvailable: Boolean,
	) {
		// Four sources: restrictions, the mapped post-bet state and ResultUnknown started with
		// None. There is no combo alert in this mode.
		Observables.combineLatest(
				streams.rxCouponRestrictionState,
				streams.rxGoldBetRestrictionState,
				streams.rxPostBetSubscriptionState
						.map { state -> BetStateMapper.map(subscriptionState = state.toNullable(), appFeatures = appFeatures).toOptional() },
				streams.rxInputState
						.filter { it is BetInputState.BetProcess.ResultUnknown }
						.map { it.toOptional() }
						.startWith(None),
		) { a, b, c, d -> Tuple4(a, b, c, d) }.subscribeInternal { (couponRestriction, goldBetRestriction, postBetSubscriptionState, change) ->
			val postBetSubscriptionStateVO = postBetSubscriptionState.toNullable()
			// The fast-bet sheet has no isUserAuthorized flag. Restrictions are mapped with
			// isCouponMode set to false.
			if (postBetSubscriptionStateVO == null) {
				bottomSheetState.postValue(BetBottomSheetStateVO.FastBet(
						isMobileServicesAvailable = isFullSubscriptionAvailable,
						isPostBetState = false,
						couponRestrictionState = couponRestriction.toNullable()
								?.let { CouponRestrictionVO.create(restriction = it, isCouponMode = false) },
						goldBetRestrictionState = goldBetRestriction.toNullable()
								?.let { GoldBetRestrictionVO.create(restriction = it, isCouponMode = false) },
						betAlertVO = change.toNullable()?.let { BetStateMapper.mapBetAlert(appFeatures) },
				))
			} else {
				// Post-bet: the subscription state is posted and the restrictions are cleared.
				this@BottomSheetBetVMDelegate.postBetSubscriptionState.postValue(postBetSubscriptionStateVO)
				bottomSheetState.postValue(BetBottomSheetStateVO.FastBet(
						isMobileServicesAvailable = isFullSubscriptionAvailable,
						isPostBetState = true,
						couponRestrictionState = null,
						goldBetRestrictionState = null,
						betAlertVO = change.toNullable()?.let { BetStateMapper.mapBetAlert(appFeatures) },
				))
			}
		}.addTo(disposables)

		// Settings are posted as they come and also feed the info combination below.
		streams.rxBetSettingsState
				.subscribeInternal { state -> betSettings.postValue(state) }
				.addTo(disposables)

		// The deposit state is formatted with currencyFormatter before posting.
		streams.rxMakeDepositState
				.map { BetStateMapper.map(makeDepositState = it, currencyFormatter = currencyFormatter) }
				.subscribeInternal { state -> makeDepositState.postValue(state) }
				.addTo(disposables)

		// Because rxIsSignedIn is part of this combination, the apply-changes setting follows
		// sign-in changes without a full rebuild.
		Observables.combineLatest(
				sessionWatcher.rxIsSignedIn,
				streams.rxSingleBetInfoState,
				streams.rxBetSettingsState,
				streams.rxBetPlaceStatus,
				streams.rxInputState,
		) { isSignedIn, state, settingsState, placeStatus, inputState ->
			BetStateMapper.map(
					singleBetInfoState = state,
					isBetTypeDisabled = BetStateMapper.isBetDisabled(inputState),
					dateFormatFactory = dateFormatFactory,
					betSettingsState = settingsState,
					isApplyBetChangeSettingDisabled = BetStateMapper.isBetDisabled(inputState),
					shouldShowApplyChangesSetting = isSignedIn,
			).toOptional()
		}.filterSome().subscribeInternal { state -> singleBetInfoState.postValue(state) }
				.addTo(disposables)

		// Same carousel handling as the other modes.
		streams.rxCarouselState
				.map { BetStateMapper.map(it, currencyFormatter, appFeatures) }
				.subscribeInternal { state ->
					carouselState.postValue(state)
					useBonusFreeBetInCarousel(state)
				}.addTo(disposables)

		streams.rxInputState
				.map {
					// The only mode that maps input with isFastBet set to true.
					BetStateMapper.map(
							inputState = it,
							currencyFormatter = currencyFormatter,
							taxInfoStateMapper = taxInfoStateMapper,
							isFastBet = true,
							appMetaInfo = appMetaInfo,
							appFeatures = appFeatures,
					)
				}
				.subscribeInternal { postInputBundle(it) }
				.addTo(disposables)
	}

	/**
	 * Errors are logged with Timber. Under Rx rules an error ends the stream, so that field stops
	 * updating until the mode streams are rebuilt.
	 */
	private fun <T> Observable<T>.subscribeInternal(onNext: (T) -> Unit): Disposable {
		return subscribeOn(schedulerProvider.computationScheduler)
				.subscribe(
						{ onNext(it) },
						{ Timber.e(it) }
				)
	}
}
