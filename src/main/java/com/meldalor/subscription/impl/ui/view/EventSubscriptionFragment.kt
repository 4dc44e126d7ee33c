/*
 * Builds the event-subscription screen: createUi inflates the layout, binds its views and wires
 * them to delegates for the bet sheet, unauthorized controls, restrictions, footer and
 * notifications, and setupUi then observes the view model to render rows and size paddings.
 * setupUi uses fields that createUi assigns, so createUi has to run first. Rows are rebuilt
 * through EventSubscriptionItemsUpdater, which receives this fragment and so reaches its internal
 * click handlers, callback and shared pool. The bottom padding of the list follows both the bet
 * sheet offset and the published height of the remove-all button.
 */
package com.meldalor.subscription.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget
import com.meldalor.betting.impl.ui.widget.factory.FonApplyChangesOverlayWidgetController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ext.combineLatest
import com.meldalor.core.commons.ext.distinctUntilChanged
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.impl.fon.ui.RelativeViewTranslator
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO
import com.meldalor.subscription.impl.R
import com.meldalor.subscription.impl.ui.data.EventSubscriptionProblemStateAction
import com.meldalor.subscription.impl.ui.viewmodel.EventSubscriptionViewModel
import com.meldalor.subscription.impl.ui.viewmodel.IEventSubscriptionViewModel
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Implements IUnauthorizedControlsHost by forwarding height listeners to
 * unauthorizedControlsViewDelegate, which exists only after createUi has run.
 */
@AndroidEntryPoint
class EventSubscriptionFragment : Hilt_EventSubscriptionFragment(), IUnauthorizedControlsHost {

    @Inject
    lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC

    @Inject
    lateinit var subscriptionNotificationViewDelegate: IEventSubscriptionNotificationViewDelegate

    @Inject
    lateinit var errorSubscriptionErrorNotificationViewDelegate: IEventSubscriptionErrorNotificationViewDelegate

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    @Inject
    lateinit var detachedAudioTranslationViewDelegate: IDetachedAudioTranslationViewDelegate

    @Inject
    lateinit var clock: IClock

    /**
     * Assigned in createUi and not read anywhere in this class.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * Always true here; createUi passes it to setControlsVisibility on the unauthorized controls
     * delegate.
     */
    override val isCanShowUnauthorizedControls: Boolean = true

    /**
     * Names EventSubscriptionViewModel as the ViewModel type of this screen.
     */
    override val viewModelClass: KClass<out ViewModel>
        get() = EventSubscriptionViewModel::class

    /**
     * Height of the remove-all button as last published by the pre-draw listener in setupUi, or 0
     * while the button is gone. It starts at 0, so until the first measurement the list padding
     * counts only the bet sheet offset.
     */
    internal val removeAllFinishedButtonHeight = MutableLiveData(0)

    /**
     * Like the other lateinit views below, it is assigned in createUi, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: EpoxyRecyclerView

    private lateinit var removeAllFinishedButton: MaterialButton

    private lateinit var couponModeBar: CouponModeBar
    private lateinit var fastBetBarWidget: FastBetBarWidget
    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget
    private lateinit var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate
    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate
    private lateinit var eventSubscriptionFeature: EventSubscriptionFeature

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var marginUpdater: IUnauthorizedControlsNeighborsMarginUpdater

    /**
     * Order matters here: unauthorizedControlsViewDelegate is built before
     * BottomSheetBetViewDelegate because it is passed into it, and the bet sheet must be bound
     * before restrictionAgent is set up with it.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_event_subscription, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        // One tap asks the view model to drop every finished event; visibility of the button is
        // driven separately in setupUi.
        removeAllFinishedButton = view.findViewById<MaterialButton>(R.id.remove_all_button).apply {
            setOnClickListener {
                viewModel.removeAllFinishedEvents()
            }
        }
        couponModeBar = view.findViewById(R.id.coupon_mode_bar)
        fastBetBarWidget = view.findViewById(R.id.fast_bet_bar_widget)
        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)
        unauthorizedControlsWidget = view.findViewById(R.id.unauthorized_controls_widget)
        // The list's own size does not change with adapter contents, so item changes do not
        // trigger a relayout of the parent.
        recyclerView.setHasFixedSize(true)
        // With change animations off, a changed row is rebound in place instead of cross-faded, so
        // frequent updates to a row do not flash.
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        // Kept for onSubscriptionClickListener, which opens the subscription dialog through it.
        eventSubscriptionFeature = EventSubscriptionFeature(this, router)
        // The root view is cast to ViewGroup; that cast holds only while the inflated layout root
        // is a ViewGroup.
        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            viewModel,
            unauthorizedControlsWidget,
            router,
            viewLifecycleOwner,
            requireContext().dip(80),
            view as ViewGroup
        ).apply {
            setControlsVisibility(isCanShowUnauthorizedControls)
        }
        // The overlay controller is created only when the activity implements HasOverlayContainer
        // and returns a container; otherwise null is passed. observe is bound to
        // viewLifecycleOwner, so its observations end with the view.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
            router,
            viewModel,
            couponModeBar,
            betBottomSheet,
            null,
            fastBetBarWidget,
            null,
            unauthorizedControlsWidget,
            null,
            (requireActivity() as? HasOverlayContainer)
                ?.getOverlayContainer()?.let {
                    FonApplyChangesOverlayWidgetController(container = it)
                },
            inAppMessagingPopupsUC,
            taxInfoViewDelegate,
            unauthorizedControlsViewDelegate,
            viewModel,
            systemPushSettingsDialogViewDelegate
        ).apply {
            observe(viewLifecycleOwner)
        }
        // BetRestrictionFunction is bound to the bet sheet instance bound above.
        restrictionAgent.setup(
            LimitationShownFunction(LimitationsUtil),
            router,
            ScreenRole.Modal(),
            BetRestrictionFunction(betBottomSheet)
        )
        // Only the bet sheet hosts a restriction widget on this screen; it keeps any limitation
        // and always shows the restriction.
        restrictionAgent.setupRestrictionWidget(
            restrictionWidgetContainerHost = betBottomSheet,
            limitationStateFilter = LimitationPresentFunction,
            shouldShowRestriction = AlwaysTrueFunction
        )
        // Built with the view lifecycle owner, so it is recreated with every new view.
        footerViewDelegate = FooterViewDelegate(
            viewModel,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner
        )
        // Observed with the fragment itself as owner, not viewLifecycleOwner, unlike the observers
        // in setupUi.
        subscriptionNotificationViewDelegate.observe(
            this,
            viewModel.eventSubscribeNotification
        )
        errorSubscriptionErrorNotificationViewDelegate.observe(
            this,
            viewModel.errorNotification
        )
        // The instance is not stored; it relates the remove-all button as upper view to the coupon
        // bar and bet sheet within the root view.
        RelativeViewTranslator(
            rootView = view,
            upperView = removeAllFinishedButton,
            dependentViews = listOf(
                couponModeBar,
                betBottomSheet
            )
        )
        // The coupon bar and remove-all button are the views whose margins the updater adjusts.
        marginUpdater.setUpdatableViews(listOf(couponModeBar, removeAllFinishedButton))
        return view
    }

    /**
     * Posted so it runs after pending layout; stopScroll cancels any fling first, so the smooth
     * scroll to the first row is not overridden by it.
     */
    fun resetFragmentToInitialPosition() {
        recyclerView.post {
            recyclerView.stopScroll()
            recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Reads removeAllFinishedButton, recyclerView and betBottomSheetDelegate, which createUi must
     * already have assigned.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        viewModel.items.observe(viewLifecycleOwner, ::updateItems)
        // distinctUntilChanged skips repeats of the same flag, so each new pre-draw listener
        // follows a real change; the inner checks avoid setting a visibility the button already
        // has.
        viewModel.isAnyFinishedEventExist.distinctUntilChanged().observe(viewLifecycleOwner) { visible ->
            with(removeAllFinishedButton) {
                if (visible) {
                    if (!isVisible) {
                        visibility = View.VISIBLE
                    }
                } else {
                    if (!isGone) {
                        visibility = View.GONE
                    }
                }
                // The height is read on the next pre-draw rather than right after setting
                // visibility, because measuredHeight is only updated by the layout pass that
                // follows. A GONE button is not measured again, so 0 is published for it instead
                // of its last measured height.
                OneShotPreDrawListener.add(this,
                    object : Runnable {
                        override fun run() {
                            removeAllFinishedButtonHeight.value = if (isGone) 0 else measuredHeight
                        }
                    }
                )
            }
        }
        // Bottom padding is the sheet offset plus the button height; for example 120 and 48 give
        // 168, so the last rows can scroll clear of both.
        betBottomSheetDelegate.suggestedOffsetForUnderlyingView
            .combineLatest(removeAllFinishedButtonHeight)
            .observe(viewLifecycleOwner) { (betsBottomSheetHeight, removeButtonHeight) ->
                recyclerView.setPadding(0, 0, 0, betsBottomSheetHeight + removeButtonHeight)
            }
        // Falls back to 0 when the fragment has no arguments; a missing key also yields 0 from
        // getInt.
        val tabbarHeight: Int = arguments?.getInt(KEY_TAB_BAR_HEIGHT) ?: 0
        // The audio widget is placed above the bet sheet offset plus the tab bar height, for
        // example 200 + 56 = 256.
        betBottomSheetDelegate.suggestedOffsetForDetachedAudioTranslationWidget
            .observe(viewLifecycleOwner) { newOffset: Int ->
                detachedAudioTranslationViewDelegate.updatePositionAccordingToBottomOffset(
                    bottomOffset = newOffset + tabbarHeight,
                )
            }
        // Null restriction info reaches handleBonusRestriction and is ignored there.
        viewModel.bonusRestrictionInfo.observe(viewLifecycleOwner) {
            handleBonusRestriction(it)
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        // The whole model list is rebuilt from the items on each emission. VO types the updater
        // does not know produce no row.
        recyclerView.withModels(EventSubscriptionItemsUpdater(items, this))
    }

    /**
     * One pool per fragment, exposed internally so the views built for its rows can share recycled
     * view holders.
     */
    internal val quoteSharedPool = RecyclerView.RecycledViewPool()

    /**
     * The dialog's chosen route calls back into subscribeToEvent with the subscription and
     * notification flag.
     */
    internal fun onSubscriptionClickListener(info: EventSubscriptionState.Available) {
        eventSubscriptionFeature.showEventSubscriptionDialog(
            context = requireContext(),
            subscriptionState = info,
            onDialogSelectRoute = ::subscribeToEvent
        )
    }

    /**
     * Invoked with an event id when a score-change animation ends, so the view model updates that
     * single event.
     */
    internal val onAnimationEndCallback = ScoreChangeOnAnimationEndCallback { eventId ->
        viewModel.updateEventWithIdScoreChanges(eventId)
    }

    /**
     * The single subscription is wrapped in a list because the view model removes subscriptions in
     * bulk.
     */
    internal fun onRemoveSubscriptionClickListener(subscription: EventSubscription) {
        viewModel.removeAll(listOf(subscription))
    }

    /**
     * All events' score changes are updated in the view model before the event screen opens with
     * the row's id and prefetch info.
     */
    internal fun onEventSubscriptionClickListener(viewObject: EventSubscriptionEventVO) {
        viewModel.updateAllEventsScoreChanges()
        router.openScreen(
            EventPayload(
                eventId = viewObject.eventId,
                prefetchInfo = viewObject.prefetchInfo
            )
        )
    }

    internal fun onTournamentClicked(tournamentId: Int) {
    }

    /**
     * Only the popular-events action opens the top screen; every other tag, null included,
     * refetches the list.
     */
    internal fun onRetryClickListener(viewObject: ProblemStateVO) {
        when (viewObject.tag) {
            EventSubscriptionProblemStateAction.ACTION_POPULARS -> {
                router.openScreen(TopPayload())
            }

            else -> viewModel.fetch()
        }
    }

    /**
     * Passed as onDialogSelectRoute from onSubscriptionClickListener.
     */
    internal fun subscribeToEvent(subscription: EventSubscription, shouldShowNotification: Boolean) {
        viewModel.subscribeToEvent(subscription, shouldShowNotification)
    }

    internal fun onQuoteClickListener(quote: Quote) {
        viewModel.selectQuote(quote)
    }

    /**
     * Does nothing for null; otherwise the agent set up in createUi handles the info.
     */
    private fun handleBonusRestriction(restrictionInfo: RestrictionWidgetInfo?) {
        restrictionInfo?.let(restrictionAgent::handleRestriction)
    }

    /**
     * Runs after the base teardown each time the view is destroyed, asking the view model to move
     * a single bet into the coupon.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.flushSingleBetToCoupon()
    }

    /**
     * Only valid after createUi, since the delegate is lateinit.
     */
    override fun addControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.addControlsHeightChangeListener(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate.removeControlsHeightChangeListener(listener)
    }

    companion object {
        /**
         * Argument key read in setupUi; instantiate sets no arguments, so the tab bar height stays
         * 0 unless a caller adds them.
         */
        const val KEY_TAB_BAR_HEIGHT = "tabbar_height"
        fun instantiate(): EventSubscriptionFragment {
            return EventSubscriptionFragment()
        }
    }

}
