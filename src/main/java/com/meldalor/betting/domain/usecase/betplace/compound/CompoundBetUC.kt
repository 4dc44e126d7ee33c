/*
 * Merges a cart (coupon) bet flow and a fast-bet flow behind one use case and routes everything to
 * whichever flow the user's bet settings select. Each output stream or LiveData is built by
 * switching on the current bet type, so consumers see only the active flow's values and are moved
 * over when the type changes. Presentation and Interaction wrap the matching objects from both
 * flows. Interaction sends UI events and item selection to the active flow only, while visibility,
 * update and lifecycle calls go to both. The bet type comes from the fast-bet flag in the bet
 * settings, and missing settings mean cart.
 */
package com.meldalor.betting.domain.usecase.betplace.compound

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CompositeCouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betplace.fastbet.IFastBetUC
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.betting.ui.vo.betplace.CompoundBetType
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.RxEnvironment
import com.meldalor.restriction.domain.agent.IRestrictionAgent
import com.meldalor.sdk.bet.BetSettings
import com.meldalor.utils.toLiveData
import com.gojuno.koptional.Optional

import io.reactivex.Observable

/**
 * The coupon and fast-bet use cases are the two delegates, and every switched output picks between
 * them. The session and preferences watchers supply the signed-in state and the bet settings that
 * drive that choice.
 */
class CompoundBetUC(
    override val couponUC: ICouponUC,
    internal val fastBetUC: IFastBetUC,
    private val sessionWatcher: ISessionController.Watcher,
    private val preferencesWatcher: IPreferencesController.Watcher,
    internal val restrictionAgent: IRestrictionAgent
) : ICompoundBetUC {

    /**
     * Each call builds fresh sub-presentations from both use cases. Being an inner class, the
     * wrapper reads this instance's rxCompoundBetType.
     */
    override fun createPresentation(): ICompoundBetUC.Presentation =
        Presentation(couponUC.createPresentation(), fastBetUC.createPresentation())

    /**
     * Both sub-interactions are created with the same rx environment.
     */
    override fun createInteraction(rx: RxEnvironment): ICompoundBetUC.Interaction =
        Interaction(couponUC.createInteraction(rx), fastBetUC.createInteraction(rx))

    /**
     * Builds one updater per flow from the same event and quote adapters and wraps the pair in a
     * CompositeCouponItemUpdater.
     */
    override fun <E, Q> createCouponItemUpdater(
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): ICouponItemUpdater<E, Q> =
        CompositeCouponItemUpdater(
            couponUC.createCouponItemUpdater(eventAdapter, quoteAdapter),
            fastBetUC.createCouponItemUpdater(eventAdapter, quoteAdapter)
        )

    /**
     * Emits one type per bet-settings emission, and an empty Optional becomes null, which maps to
     * CART. Every emission re-runs the switchMap in each switching stream below, even when the
     * type is unchanged, so those streams resubscribe to the same source.
     */
    override val rxCompoundBetType: Observable<CompoundBetType> =
        preferencesWatcher.rxBetSettings.map { betSettingsOpt -> getCompoundBetType(betSettingsOpt.toNullable()) }

    /**
     * For example, settings with isFastBetEnabled true map to FAST_BET, so only
     * fastBetUC.rxItemStates values pass until the type changes again.
     */
    override val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>> = createSwitchingObservable(
        rxCompoundBetType, couponUC.rxItemStates, fastBetUC.rxItemStates
    )

    override val rxCoupon: Observable<List<CouponWidgetItemVO>> = createSwitchingObservable(
        rxCompoundBetType, couponUC.rxCouponWidgetVOs, fastBetUC.getRxCouponWidgetVOs()
    )

    override val rxStakeInputState: Observable<BetInputStateVO> = createSwitchingObservable(
        rxCompoundBetType, couponUC.rxStakeInputState, fastBetUC.rxStakeInputState
    )

    override val rxIsCustomKeyboardShown: Observable<Boolean> = createSwitchingObservable(
        rxCompoundBetType, couponUC.rxIsCustomKeyboardShown, fastBetUC.rxIsCustomKeyboardShown
    )

    override val rxStake: Observable<MoneyInputVO> = createSwitchingObservable(
        rxCompoundBetType, couponUC.rxStake, fastBetUC.rxStake
    )

    override val rxIsCouponVisible: Observable<Boolean> = createSwitchingObservable(
        rxCompoundBetType, couponUC.rxIsCouponVisible, fastBetUC.getRxIsCouponVisible()
    )

    /**
     * Switched by sign-in state rather than by bet type. Each sign-in emission is turned into a
     * new stream by CompoundBetUCRxIsCouponBetWidgetVisibleClosure, which is given this use case,
     * and switchMap drops the previous one.
     */
    override val rxIsCouponBetWidgetVisible: Observable<Boolean> = sessionWatcher.rxIsSignedIn
        .switchMap(CompoundBetUCRxIsCouponBetWidgetVisibleClosure(this))

    override val rxBetPlaceProcess: Observable<Optional<BetInputStateVO.BetProcess>> = createSwitchingObservable(
        rxCompoundBetType, couponUC.rxBetPlaceProcess, fastBetUC.rxBetPlaceProcess
    )

    /**
     * Implements the compound interface and both delegate interfaces, so it can be passed wherever
     * a coupon or fast-bet presentation is expected.
     */
    inner class Presentation(
        private val couponPresentation: ICouponUC.Presentation,
        private val fastBetPresentation: IFastBetUC.Presentation
    ) : ICompoundBetUC.Presentation,
        ICouponUC.Presentation,
        IFastBetUC.Presentation {

        // This LiveData is the switch input for every createSwitchingLiveData call below, so the
        // bet type decides which delegate's LiveData each property mirrors.
        override val compoundBetType: LiveData<CompoundBetType> = rxCompoundBetType.toLiveData()

        override val carouselItems: LiveData<List<BetCarouselItemVO>> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.carouselItems, fastBetPresentation.carouselItems
            )

        override val coupon: LiveData<List<CouponWidgetItemVO>> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.coupon, fastBetPresentation.coupon
            )

        override val couponBetWidgetState: LiveData<CouponBetWidgetStateVO> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.couponBetWidgetState, fastBetPresentation.couponBetWidgetState
            )

        override val couponSubscriptionEnabled: LiveData<Boolean> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.couponSubscriptionEnabled, fastBetPresentation.couponSubscriptionEnabled
            )

        override val eventSubscriptionEnabled: LiveData<Boolean> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.eventSubscriptionEnabled, fastBetPresentation.eventSubscriptionEnabled
            )

        // Being an Observable, this is switched on rxCompoundBetType rather than the LiveData, so
        // events from the inactive flow are not delivered.
        override val externalUiEvent: Observable<List<ExternalBetPlaceUIEvent>> =
            createSwitchingObservable(
                rxCompoundBetType, couponPresentation.externalUiEvent, fastBetPresentation.externalUiEvent
            )

        override val inputSource: LiveData<BetInputSource> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.inputSource, fastBetPresentation.inputSource
            )

        override val isCustomKeyboardShown: LiveData<Boolean> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.isCustomKeyboardShown, fastBetPresentation.isCustomKeyboardShown
            )

        override val potentialWinAmount: LiveData<Optional<String>> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.potentialWinAmount, fastBetPresentation.potentialWinAmount
            )

        override val isVisibleToUser: LiveData<Boolean> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.isVisibleToUser, fastBetPresentation.isVisibleToUser
            )

        // Not switched: this always mirrors the coupon presentation, whatever the bet type.
        override val expressCoefficientChange: LiveData<Optional<QuoteVO>>
            get() = couponPresentation.expressCoefficientChange

        // Same as above: system info always comes from the coupon presentation.
        override val systemInfo: LiveData<SystemInfoVO>
            get() = couponPresentation.systemInfo

        override val stake: LiveData<MoneyInputVO> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.stake, fastBetPresentation.stake
            )

        override val stakeInputState: LiveData<BetInputStateVO> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.stakeInputState, fastBetPresentation.stakeInputState
            )

        override val showSignInRequirement: LiveData<Boolean> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.showSignInRequirement, fastBetPresentation.showSignInRequirement
            )

        // Driven by sign-in state through rxIsCouponBetWidgetVisible, not by the bet type.
        override val isCouponBetWidgetVisible: LiveData<Boolean> = rxIsCouponBetWidgetVisible.toLiveData()

        override val isCouponVisible: LiveData<Boolean> =
            createSwitchingLiveData(
                compoundBetType, couponPresentation.isCouponVisible, fastBetPresentation.isCouponVisible
            )

        override val scrollCarouselToStart: Observable<Unit> =
            createSwitchingObservable(
                rxCompoundBetType, couponPresentation.scrollCarouselToStart, fastBetPresentation.scrollCarouselToStart
            )
    }

    /**
     * Implements the compound interface and both delegate interfaces. Calls either go to the
     * active flow or are fanned out to both flows.
     */
    inner class Interaction(
        private val couponInteraction: ICouponUC.Interaction,
        private val fastBetInteraction: IFastBetUC.Interaction
    ) : ICompoundBetUC.Interaction,
        ICouponUC.Interaction,
        IFastBetUC.Interaction {

        init {
            // Constructor properties are assigned before this init block runs, so both wrapped
            // interactions receive true as soon as the wrapper is created.
            shouldHideCouponOnSuccessfulBet(true)
        }

        /**
         * Reads the current bet settings at each call instead of using the stream, so routing
         * follows the latest stored settings at the moment of the call.
         */
        private fun getCompoundBetType(): CompoundBetType =
            this@CompoundBetUC.getCompoundBetType(this@CompoundBetUC.preferencesWatcher.betSettings)

        /**
         * Both flows are told about visibility, whichever of them is active.
         */
        override fun updateIsVisibleToUser(isVisibleToUser: Boolean) {
            couponInteraction.updateIsVisibleToUser(isVisibleToUser)
            fastBetInteraction.updateIsVisibleToUser(isVisibleToUser)
        }

        /**
         * Only the active flow gets the event. If fast bet is enabled, the coupon interaction
         * never sees it.
         */
        override fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent) {
            when (getCompoundBetType()) {
                CompoundBetType.CART -> couponInteraction.handleUiEvent(uiEvent)
                CompoundBetType.FAST_BET -> fastBetInteraction.handleUiEvent(uiEvent)
            }
        }

        /**
         * Selection goes only to the active flow, chosen at the moment of this call.
         */
        override fun selectCouponItems(couponItems: List<CouponItem>) {
            when (getCompoundBetType()) {
                CompoundBetType.CART -> couponInteraction.selectCouponItems(couponItems)
                CompoundBetType.FAST_BET -> fastBetInteraction.selectCouponItems(couponItems)
            }
        }

        /**
         * Enables updates in both flows, so both keep current regardless of the active type.
         */
        override fun enableCouponUpdates() {
            couponInteraction.enableCouponUpdates()
            fastBetInteraction.enableCouponUpdates()
        }

        /**
         * Both flows bind their periodic updates to the same lifecycle.
         */
        override fun bindPeriodicCouponUpdatesToLifecycle(lifecycle: Lifecycle) {
            couponInteraction.bindPeriodicCouponUpdatesToLifecycle(lifecycle)
            fastBetInteraction.bindPeriodicCouponUpdatesToLifecycle(lifecycle)
        }

        /**
         * The flag is applied to both flows, matching the value set in init.
         */
        override fun shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet: Boolean) {
            couponInteraction.shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet)
            fastBetInteraction.shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet)
        }

        /**
         * Only the fast-bet interaction has state to clear here, so the coupon flow is untouched.
         */
        override fun clearFastBet() {
            fastBetInteraction.clearFastBet()
        }
    }

    // Follows the cart source or the fast-bet source depending on the current bet type; no type yet means cart.
    private fun <T> createSwitchingLiveData(
        compoundBetTypeLiveData: LiveData<CompoundBetType>,
        cartLiveData: LiveData<T>,
        fastBetLiveData: LiveData<T>
    ): LiveData<T> = Transformations.switchMap(compoundBetTypeLiveData) {
        // Transformations.switchMap replaces the result's source whenever the type LiveData
        // changes, and the previous source stops feeding the result.
        when (it) {
            CompoundBetType.CART, null -> cartLiveData
            CompoundBetType.FAST_BET -> fastBetLiveData
        }
    }

    /**
     * The Observable counterpart of createSwitchingLiveData. It has no null branch because RxJava
     * 2 streams cannot emit null. On each type emission, switchMap disposes the previous inner
     * subscription and subscribes to the chosen source.
     */
    internal fun <T> createSwitchingObservable(
        compoundBetTypeObservable: Observable<CompoundBetType>,
        cartObservable: Observable<T>,
        fastBetObservable: Observable<T>
    ): Observable<T> = compoundBetTypeObservable.switchMap {
        when (it) {
            CompoundBetType.CART -> cartObservable
            CompoundBetType.FAST_BET -> fastBetObservable
        }
    }

    /**
     * Any missing link counts as disabled. Null settings or null betChangeSettings give false and
     * so CART, and only an explicit isFastBetEnabled true gives FAST_BET.
     */
    private fun getCompoundBetType(betSettings: BetSettings?): CompoundBetType {
        val isFastBetEnabled = betSettings?.betChangeSettings?.isFastBetEnabled ?: false
        return if (isFastBetEnabled) CompoundBetType.FAST_BET else CompoundBetType.CART
    }
}
