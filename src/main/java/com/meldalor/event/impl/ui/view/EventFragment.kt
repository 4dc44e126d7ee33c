/*
 * Shows one sports event as a swipeable page list under a collapsing header, with a betting bottom
 * sheet, and can switch to a fullscreen landscape header. createUi inflates the layout and wires
 * the bet sheet, restriction, footer, unauthorized-controls and subscription delegates to one
 * shared view model, which is cast to a different interface at each use. setupUi starts an
 * orientation sensor listener, the orientation-independent observers and a close-PiP broadcast
 * receiver. Each requestedOrientation emission removes one orientation's observers and listeners,
 * adds the other's, and swaps widget and dialog visibility. Lifecycle callbacks report start, stop
 * and release to the view model, except while the activity is changing configuration.
 */
package com.meldalor.event.impl.ui.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.hasPictureInPicturePermission
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setCoordinatorBehavior
import com.solrerix.ui.core.common.ext.setImmersiveMode
import com.solrerix.ui.core.common.ext.supportsPictureInPicture
import com.solrerix.ui.core.common.ext.traverseAndRun
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget
import com.meldalor.betting.impl.ui.widget.factory.FonApplyChangesOverlayWidgetController
import com.meldalor.core.api.ui.theme.IAppTheme
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.impl.fon.ui.contract.TimerIndicatorCeilingViewProvider
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarUtils
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionVMDelegate
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionViewDelegate
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.behavior.EventFragmentListBehavior
import com.meldalor.event.impl.ui.epoxycontroller.EventPageEpoxyController
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.event.EventOutcomingUiEvent
import com.meldalor.event.impl.ui.model.EventCommonInfo
import com.meldalor.event.impl.ui.model.EventPagesState
import com.meldalor.event.impl.ui.viewmodel.EventViewModel
import com.meldalor.event.impl.ui.viewmodel.IEventViewModel
import com.meldalor.event.impl.ui.widget.eventheader.EventHeaderLandscapeWidget
import com.meldalor.event.impl.ui.widget.eventheader.EventHeaderWidget
import com.meldalor.event.impl.ui.widget.eventheader.EventSubscriptionMenuView
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.menu.item.type.api.MenuItemType
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate
import com.meldalor.subscription.impl.ui.view.EventSubscriptionFeature
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.reflect.KClass

import timber.log.Timber

@AndroidEntryPoint
class EventFragment : Hilt_EventFragment(),
                               IUnauthorizedControlsHost {

    /**
     * Assigned in createUi. handlePages adds and removes viewPagerObserver on it, and
     * isViewPagerObserverRegistered records which of the two happened last.
     */
    internal lateinit var viewPager: ViewPager2
    /**
     * Its adapter backs viewPager. handlePages replaces its items on every pages emission and then
     * requests a model build.
     */
    private lateinit var pageController: EventPageEpoxyController

    private lateinit var eventHeaderWidget: EventHeaderWidget
    private lateinit var betBottomSheet: BetBottomSheet
    /**
     * Created in createUi. Its suggested offsets feed the page controller and the detached audio
     * translation widget, and setDialogsVisibility hides or shows its child dialogs.
     */
    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate
    /**
     * Built without a footer widget. Only its click handlers are used, passed to the page
     * controller, so it must exist before pageController is created.
     */
    private lateinit var footerViewDelegate: IFooterViewDelegate
    private lateinit var eventHeaderLandscapeWidget: EventHeaderLandscapeWidget

    @Inject
    lateinit var inAppMessagingPopupsUC: IInAppMessagingPopupsUC

    @Inject
    lateinit var pictureInPicturePermissionViewDelegate: IPictureInPicturePermissionViewDelegate

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    /**
     * Read only when ticket templates are opened, to pass the session's createTicketBlocked
     * attribute.
     */
    @Inject
    lateinit var sessionWatcher: ISessionController.Watcher

    @Inject
    lateinit var schedulerProvider: ISchedulerProvider

    @Inject
    lateinit var subscriptionNotificationViewDelegate: IEventSubscriptionNotificationViewDelegate

    @Inject
    lateinit var subscriptionErrorNotificationViewDelegate: IEventSubscriptionErrorNotificationViewDelegate

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    /**
     * The payload attached by addPayload in instantiate. Only prefetchInfo.disciplineId is read
     * here, when the default appearance is built in landscape.
     */
    val payload: EventPayload by getPayload()
    /**
     * Assigned in createUi before the options menu is inflated, because the subscription menu
     * click handler set in onOptionsMenuInflated calls it.
     */
    private lateinit var eventSubscriptionFeature: EventSubscriptionFeature

    /**
     * The currently registered close-PiP receiver. It is kept so a new registration can first
     * remove the old one and onDestroy can unregister it.
     */
    private var closePiPModeReceiver: BroadcastReceiver? = null

    @Inject
    lateinit var detachedAudioTranslationViewDelegate: IDetachedAudioTranslationViewDelegate

    @Inject
    lateinit var marginUpdater: IUnauthorizedControlsNeighborsMarginUpdater

    /**
     * Constant true, so the controls delegate always starts with its controls visible.
     */
    override val isCanShowUnauthorizedControls: Boolean = true

    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget
    /**
     * Null until createUi runs. Until then, the add and remove height-listener overrides do
     * nothing.
     */
    private var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate? = null

    private lateinit var couponModeBar: CouponModeBar

    @Inject
    lateinit var intentHandler: IIntentHandler

    private lateinit var fastBetBarWidget: FastBetBarWidget

    private lateinit var restrictionWidget: RestrictionWidgetContainer

    /**
     * Rebuilt by initOrientationEvents, which first disables the previous instance so that only
     * one listener reports angles.
     */
    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Passes swipe-selected page positions to the view model. handlePages registers it only while
     * the pages state reports full content.
     */
    internal val viewPagerObserver = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            (viewModel as IEventViewModel).handleUiEvent(EventIncomingUiEvent.OnPageSelectedBySwipe(position))
        }
    }
    /**
     * Prevents viewPagerObserver from being registered twice on the same pager. It is reset in
     * onCreate and on each inflation, because a newly inflated ViewPager2 has no callbacks yet.
     */
    internal var isViewPagerObserverRegistered = false

    /**
     * Dialogs this fragment opened that are not yet dismissed. Each removes itself in its dismiss
     * listener, and setDialogsVisibility hides or shows all of them when the orientation changes.
     */
    private val currentChildDialogs: MutableSet<IDialog> = mutableSetOf()

    /**
     * Set in onOptionsMenuInflated. handleMenuState does nothing while it is null.
     */
    private var menu: Menu? = null

    /**
     * Created only by the portrait branch of getDefaultScreenAppearance. The timer, toolbar-colour
     * and team-flag observers reach it through safe calls, so they skip it while it is null.
     */
    private var ceilingViewProvider: TimerIndicatorCeilingViewProvider? = null

    /**
     * Reads the current resource configuration, which can differ from the orientation the activity
     * has requested.
     */
    private fun isLandscapeOrientation(): Boolean =
            requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment instance starts with no page callback registered.
        isViewPagerObserverRegistered = false
    }

    override fun createUi(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. All wiring runs inside apply, so each
        // findViewById searches the new root.
        return inflater.inflate(R.layout.f_event, container, false)
            .apply {
                viewPager = findViewById(R.id.view_pager)
                // The freshly inflated pager has no observer, so the flag must match that, even
                // when a previous view had registered one.
                isViewPagerObserverRegistered = false
                eventHeaderWidget = findViewById(R.id.header_widget)
                couponModeBar = findViewById(R.id.coupon_mode_bar)
                betBottomSheet = findViewById(R.id.bet_bottom_sheet_widget)
                fastBetBarWidget = findViewById(R.id.fast_bet_bar_widget)
                unauthorizedControlsWidget = findViewById(R.id.unauthorized_controls_widget)
                restrictionWidget = findViewById(R.id.restriction_widget)
                eventHeaderLandscapeWidget = findViewById(R.id.header_landscape_widget)
                // Gives the landscape header the same injected clock that eventHeaderWidget.init
                // receives further down.
                prepareLandscapeWidget()
                // Built first because the bet sheet delegate takes it as a parameter. The controls
                // height is 80 dp converted to pixels, the root view is the container, and
                // visibility comes from isCanShowUnauthorizedControls, which is true.
                val controlsViewDelegate = UnauthorizedControlsViewDelegate(
                        vmDelegate = viewModel as IUnauthorizedControlsVMDelegate,
                        widget = unauthorizedControlsWidget,
                        router = router,
                        lifecycleOwner = viewLifecycleOwner,
                        controlsWidgetHeight = requireContext().dip(80),
                        container = this as ViewGroup
                ).apply { setControlsVisibility(isCanShowUnauthorizedControls) }
                unauthorizedControlsViewDelegate = controlsViewDelegate
                // The view model serves as both the bet VM delegate and the sign-up delegate. No
                // deposit widget or app bar is passed. An apply-changes overlay controller is made
                // only when the activity implements HasOverlayContainer and returns a container;
                // otherwise it is null.
                betBottomSheetDelegate = BottomSheetBetViewDelegate(
                        router = router,
                        vmDelegate = viewModel as IBottomSheetBetVMDelegate,
                        couponModeBar = couponModeBar,
                        betBottomSheet = betBottomSheet,
                        makeDepositWidget = null,
                        fastBetBarWidget = fastBetBarWidget,
                        restrictionWidget = restrictionWidget,
                        unauthorizedControlsWidget = unauthorizedControlsWidget,
                        appBarLayout = null,
                        applyChangesOverlayWidgetController = (requireActivity() as? HasOverlayContainer)
                            ?.getOverlayContainer()?.let(::FonApplyChangesOverlayWidgetController),
                        inAppMessagingPopupsUC = inAppMessagingPopupsUC,
                        taxInfoViewDelegate = taxInfoViewDelegate,
                        unauthorizedControlsViewDelegate = controlsViewDelegate,
                        signUpVMDelegate = viewModel as ISignUpVMDelegate,
                        systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate
                )
                // Observes with the view lifecycle, so its updates stop when this view is
                // destroyed.
                betBottomSheetDelegate.observe(viewLifecycleOwner)
                val limitationsUtil = LimitationsUtil
                // Configures the agent with a predicate built on LimitationsUtil, the router with
                // a modal screen role, and a callback bound to the bet sheet.
                // handleBonusRestriction later routes restriction info through this agent.
                restrictionAgent.setup(
                        restrictionPredicate = LimitationShownForBetting(limitationsUtil),
                        router = router,
                        role = ScreenRole.Modal(),
                        restrictionCallback = BetRestrictionUpdate(betBottomSheet)
                )
                // Two restriction targets are set up: the bet bottom sheet and the standalone
                // restrictionWidget. Both keep any limitation and always show the restriction.
                restrictionAgent.setupRestrictionWidget(
                        restrictionWidgetContainerHost = betBottomSheet,
                        limitationStateFilter = LimitationNotNull,
                        shouldShowRestriction = AlwaysTrueCreateUi5
                )
                restrictionAgent.setupRestrictionWidget(
                        container = restrictionWidget,
                        limitationStateFilter = LimitationPresent,
                        shouldShowRestriction = AlwaysTrueCreateUi7
                )
                // Needs requireContext and viewLifecycleOwner, so it is created here and not at
                // construction time.
                footerViewDelegate = FooterViewDelegate(
                        vmDelegate = viewModel as IFooterVMDelegate,
                        footerWidget = null,
                        router = router,
                        rxScopeProvider = rxScopeProvider,
                        intentHandler = intentHandler,
                        context = requireContext(),
                        role = role,
                        lifecycleOwner = viewLifecycleOwner
                )
                // One notification delegate observes two view model streams, event subscription
                // and subscription result. Errors go to the separate error delegate just below.
                subscriptionNotificationViewDelegate.observe(
                        this@EventFragment,
                        (viewModel as IEventViewModel).eventSubscribeNotification
                )
                subscriptionNotificationViewDelegate.observe(
                        this@EventFragment,
                        (viewModel as IEventViewModel).resultSubscribeNotification
                )
                subscriptionErrorNotificationViewDelegate.observe(
                        this@EventFragment,
                        (viewModel as IEventViewModel).errorNotification
                )

                // Sends both ordinary and history page events to the view model's handleUiEvent,
                // scroll offsets to the portrait header, and footer clicks to the footer delegate.
                // The bet sheet's suggested offset is passed as the requested offset for the
                // pages.
                pageController = EventPageEpoxyController(
                        uiEventCallback = { ((viewModel as IEventViewModel).handleUiEvent(it)) },
                        historyUiEventCallback = { ((viewModel as IEventViewModel).handleUiEvent(it)) },
                        scrollCallback = { offset -> eventHeaderWidget.onScrolled(offset) },
                        onFooterRollClickListener = footerViewDelegate::onFooterRollClick,
                        onPhoneOrEmailButtonClick = footerViewDelegate::onPhoneOrEmailButtonClick,
                        onLinkClickListener = footerViewDelegate::onLinkClickListener,
                        requestedOffset = betBottomSheetDelegate.suggestedOffsetForUnderlyingView,
                        clock = clock,
                        appMetaInfo = appMetaInfo

                )

                // Each bottom offset the bet sheet delegate emits moves the detached audio
                // translation widget, so the two stay aligned while the sheet changes height.
                betBottomSheetDelegate
                        .suggestedOffsetForDetachedAudioTranslationWidget
                        .observe(viewLifecycleOwner) { offset ->
                            detachedAudioTranslationViewDelegate.updatePositionAccordingToBottomOffset(
                                    offset
                            )
                        }

                // The adapter is attached now, but pages arrive later through handlePages.
                viewPager.adapter = pageController.adapter
                eventSubscriptionFeature = EventSubscriptionFeature(
                        fragment = this@EventFragment,
                        eventSubscriptionRouter = router
                )
                eventHeaderWidget.init(clock)
                // The menu goes into the portrait header's toolbar with a tinted icon colour.
                // onOptionsMenuInflated then wires the deposit and subscription action views.
                inflateOptionsMenu(
                        eventHeaderWidget.toolbar,
                        R.menu.m_event_fragment,
                        menuTintColorColor = IColorVO.Attribute(R.attr.color_white_40)
                )

                // Sets up toolbar navigation for a primary details screen, with no inner back
                // navigation and the navigation icon kept visible.
                ToolbarUtils.adjustToolbarNavigation(
                        isTablet = this@EventFragment.isTablet,
                        fragment = this@EventFragment,
                        toolbar = eventHeaderWidget.toolbar,
                        router = router,
                        screenRole = ScreenRole.Primary(ScreenRole.Primary.Spec.Details),
                        isInnerBackNavigationAvailable = false,
                        shouldHideNavigationIcon = false
                )

                // The pager gets the event list behaviour as its coordinator behaviour.
                viewPager.setCoordinatorBehavior(EventFragmentListBehavior())

                // Only the coupon mode bar has its margin updated for the unauthorized controls.
                marginUpdater.setUpdatableViews(listOf(couponModeBar))

                pictureInPicturePermissionViewDelegate.observe(
                        this@EventFragment.viewLifecycleOwner,
                        (viewModel as IPictureInPicturePermissionVMDelegate)
                ) {
                    // When the permission flow ends with this callback, the screen leaves
                    // fullscreen and returns to portrait.
                    restoreToPortrait()
                }
            }
    }

    private fun prepareLandscapeWidget() {
        eventHeaderLandscapeWidget.clock = clock
    }

    /**
     * Runs after createUi, so every widget and delegate exists. Orientation-specific observers are
     * not added here; they follow the first requestedOrientation emission in
     * observeIncomingEvents.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        initOrientationEvents()
        observeIncomingEvents()
        registerClosePiPModeReceiver()
        (viewModel as IEventViewModel).favouriteTeamFlags.observe(viewLifecycleOwner){
            // Team flags reach the ceiling view only if portrait appearance has already created
            // the provider.
            ceilingViewProvider?.acceptFlags(it)
        }
    }

    /**
     * In landscape with the fullscreen header visible, back returns to portrait and consumes the
     * event. In every other case the base handling decides.
     */
    override fun handleBackPressed(): Boolean {
        // Compares the activity's requested orientation, which restoreToPortrait and the
        // requestedOrientation observer set, not the device configuration.
        if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (eventHeaderLandscapeWidget.isVisible) {
                restoreToPortrait()
                return true
            }
        }
        return super.handleBackPressed()
    }

    /**
     * Reports to the view model that fullscreen was closed, then forces the activity to portrait.
     * The widget swap itself happens in the requestedOrientation observer, not here.
     */
    private fun restoreToPortrait() {
        (viewModel as IEventViewModel).handleUiEvent(InternalEventHeaderUiEvent.OnCloseFullscreenModeClicked)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Suppresses the coupon bar, hides all tracked dialogs, hides the portrait header, pager and
     * bet sheet, moves web playback to the landscape header, and finally shows the landscape
     * header.
     */
    private fun initLandscapeView() {
        (viewModel as IEventViewModel).setCouponModeBarCanBeVisibleAccordingToContainer(false)
        setDialogsVisibility(isVisible = false)
        eventHeaderWidget.run {
            if (!isGone) visibility = View.GONE
        }
        viewPager.run {
            if (!isGone) visibility = View.GONE
        }
        betBottomSheet.run {
            if (!isGone) visibility = View.GONE
        }
        // Removes the portrait header's translation before the landscape header takes over.
        eventHeaderWidget.clearTranslation()
        handleLandscapeWebTranslation()
        eventHeaderLandscapeWidget.run {
            if (!isVisible) visibility = View.VISIBLE
        }
    }

    /**
     * Bet sheet dialogs, the PiP permission dialog and the tracked dialogs switch together.
     * Tracked dialogs stay in the set while hidden, so the portrait switch shows them again.
     */
    private fun setDialogsVisibility(isVisible: Boolean) {
        betBottomSheetDelegate.setChildDialogsVisibility(isVisible)
        pictureInPicturePermissionViewDelegate.setDialogVisibility(isVisible)
        if (isVisible) {
            currentChildDialogs.forEach { dialog ->
                dialog.show()
            }
        } else {
            currentChildDialogs.forEach { dialog ->
                dialog.hide()
            }
        }
    }

    /**
     * Pauses every WebView that traverseAndRun finds in the portrait header and resumes those in
     * the landscape header, so only the visible header's web content keeps running.
     */
    private fun handleLandscapeWebTranslation() {
        eventHeaderWidget.traverseAndRun(WebView::class) { webView ->
            webView.onPause()
        }
        eventHeaderLandscapeWidget.traverseAndRun(WebView::class) { webView ->
            webView.onResume()
        }
    }

    /**
     * Reverses initLandscapeView. The landscape header is hidden and cleared first, and the coupon
     * bar is allowed again last.
     */
    private fun initPortraitView() {
        eventHeaderLandscapeWidget.run {
            if (!isGone) visibility = View.GONE
        }
        eventHeaderLandscapeWidget.clearTranslation()
        setDialogsVisibility(isVisible = true)
        handlePortraitWebTranslation()
        viewPager.run {
            if (!isVisible) visibility = View.VISIBLE
        }
        eventHeaderWidget.run {
            if (!isVisible) visibility = View.VISIBLE
        }
        betBottomSheet.run {
            if (!isVisible) visibility = View.VISIBLE
        }
        (viewModel as IEventViewModel).setCouponModeBarCanBeVisibleAccordingToContainer(true)
    }

    private fun handlePortraitWebTranslation() {
        eventHeaderLandscapeWidget.traverseAndRun(WebView::class) { webView ->
            webView.onPause()
        }
        eventHeaderWidget.traverseAndRun(WebView::class) { webView ->
            webView.onResume()
        }
    }

    /**
     * Every observer here uses viewLifecycleOwner, so unsubscribeFromPortraitIncomingEvents can
     * remove the whole set by owner before landscape takes over.
     */
    private fun observePortraitIncomingEvents() {
        with(viewModel as IEventViewModel) {
            submarketState.observe(viewLifecycleOwner, eventHeaderWidget::acceptSubmarketState)
            tabItems.observe(viewLifecycleOwner, eventHeaderWidget::acceptTabsState)
            pages.observe(viewLifecycleOwner, ::handlePages)
            toolbarState.observe(viewLifecycleOwner) {
                // The toolbar colour also recolours the status-bar ceiling view, if a provider
                // exists.
                ceilingViewProvider?.setBackgroundColor(it.backgroundColor.get(requireContext()))
                eventHeaderWidget.acceptToolbarState(it)
            }
            headerState.observe(viewLifecycleOwner, eventHeaderWidget::acceptTranslationState)
            noiseState.observe(viewLifecycleOwner, eventHeaderWidget::acceptNoise)
            uiEvent.observe(viewLifecycleOwner, this@EventFragment::handleUiEvent)
            bonusRestrictionInfo.observe(viewLifecycleOwner, ::handleBonusRestriction)
            // Opens ticket templates for the coupon item. Creation counts as blocked only when the
            // session attributes say so, and as not blocked when session info is missing.
            createTicketEvent.observe(viewLifecycleOwner) { couponItem ->
                router.openScreen(
                        TicketTemplatesPayload.forCouponItem(
                                isTicketCreationBlocked = sessionWatcher.sessionInfo?.attributes?.createTicketBlocked
                                        ?: false,
                                marker = couponItem
                        )
                )
            }
        }
    }

    /**
     * removeObservers(viewLifecycleOwner) drops every observer tied to the view lifecycle on each
     * stream, so a later observePortraitIncomingEvents does not stack duplicates.
     */
    private fun unsubscribeFromPortraitIncomingEvents() {
        with(viewModel as IEventViewModel) {
            submarketState.removeObservers(viewLifecycleOwner)
            tabItems.removeObservers(viewLifecycleOwner)
            pages.removeObservers(viewLifecycleOwner)
            toolbarState.removeObservers(viewLifecycleOwner)
            headerState.removeObservers(viewLifecycleOwner)
            noiseState.removeObservers(viewLifecycleOwner)
            uiEvent.removeObservers(viewLifecycleOwner)
            bonusRestrictionInfo.removeObservers(viewLifecycleOwner)
            createTicketEvent.removeObservers(viewLifecycleOwner)
        }
    }

    private fun handleBonusRestriction(restrictionInfo: RestrictionWidgetInfo?) {
        // A null info is ignored; only non-null restriction info reaches the agent.
        restrictionInfo?.let(restrictionAgent::handleRestriction)
    }

    /**
     * Called for submarket anchors in the header. It reports the anchor id, then scrolls the
     * current tab to the anchor's position.
     */
    internal fun onAnchorClickListener(anchor: EventSubmarketAnchorVO) {
        (viewModel as IEventViewModel).apply {
            handleUiEvent(EventIncomingUiEvent.OnAnchorClicked(anchor.id))
            scrollToPosInCurrentTab(anchor.position)
        }
    }

    /**
     * Sign-in and deposit open screens directly. The header's UI events, anchor clicks and
     * translation choice go to the view model or onAnchorClickListener.
     */
    private fun observePortraitOutcomingEvents() {
        with(eventHeaderWidget) {
            onSignInClickListener = {
                router.openScreen(SignInPayload())
            }
            onOpenDepositClickListener = {
                router.openScreen(PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.broadcast))
            }
            headerUiEventListener = (viewModel as IEventViewModel)::handleUiEvent
            eventIncomingUiEventListener = (viewModel as IEventViewModel)::handleUiEvent
            onSubmarketAnchorClickListener = this@EventFragment::onAnchorClickListener
            onTranslationSelected = (viewModel as IEventViewModel)::onTranslationSelected
        }
    }

    /**
     * Replaces the listeners with no-op lambdas, not null, so taps on the hidden portrait header
     * in landscape have no effect.
     */
    private fun removePortraitOutcomingEventsListeners() {
        with(eventHeaderWidget) {
            onSignInClickListener = {}
            onOpenDepositClickListener = {}
            headerUiEventListener = {}
            eventIncomingUiEventListener = {}
            onSubmarketAnchorClickListener = {}
            onTranslationSelected = {}
        }
    }

    /**
     * The only landscape input stream is the landscape header's state.
     */
    private fun observeLandscapeIncomingEvents() {
        (viewModel as IEventViewModel).headerLandscapeState.observe(
                viewLifecycleOwner,
                eventHeaderLandscapeWidget::acceptState
        )
    }

    private fun unsubscribeFromLandscapeIncomingEvents() {
        (viewModel as IEventViewModel).headerLandscapeState.removeObservers(viewLifecycleOwner)
    }

    /**
     * The landscape header's events go to the same handleUiEvent as the portrait header's.
     */
    private fun observeLandscapeOutcomingEvents() {
        eventHeaderLandscapeWidget.onUiEventListener = {
            (viewModel as IEventViewModel).handleUiEvent(it)
        }
    }

    private fun removeLandscapeOutcomingEventsListeners() {
        eventHeaderLandscapeWidget.onUiEventListener = {}
    }

    /**
     * Observed once from setupUi and kept in both orientations, unlike the portrait and landscape
     * sets.
     */
    private fun observeIncomingEvents() {
        (viewModel as IEventViewModel).apply {
            // Each timer tick sets the ceiling progress for the current theme. When the tick needs
            // fresh data, it fetches without a loading indicator, using the current line type or
            // UPCOMING if none has been set.
            updateInterval.observe(viewLifecycleOwner) { timer ->
                ceilingViewProvider?.setProgress(themeManager.themeId, timer.percent)
                if (timer.requiresDataUpdate) {
                    fetch(withLoading = false, lineType = lineTypeLiveState.value ?: LineType.UPCOMING)
                }
            }
            eventCommonInfo.observe(viewLifecycleOwner, ::updateEventCommonInfo)
            // A line type change always refetches with the loading indicator shown.
            lineTypeLiveState.observe(viewLifecycleOwner) { lineType ->
                fetch(withLoading = true, lineType = lineType)
            }

            // Applies the requested value to the activity, then swaps observer sets. The other
            // orientation's observers and listeners are removed before the new ones are added, so
            // both sets never run together. Values other than landscape or portrait only change
            // the activity orientation.
            requestedOrientation.observe(viewLifecycleOwner) {
                activity?.requestedOrientation = it
                when (it) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                        unsubscribeFromPortraitIncomingEvents()
                        removePortraitOutcomingEventsListeners()
                        hideSystemUI()
                        observeLandscapeIncomingEvents()
                        observeLandscapeOutcomingEvents()
                        initLandscapeView()
                    }

                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                        unsubscribeFromLandscapeIncomingEvents()
                        removeLandscapeOutcomingEventsListeners()
                        showSystemUI()
                        observePortraitIncomingEvents()
                        observePortraitOutcomingEvents()
                        initPortraitView()
                    }
                }
            }

            // When the device supports picture-in-picture and permission is granted, the screen
            // first returns to portrait and then opens the screen carried by the event; otherwise
            // the observer throws IllegalStateException.
            openTranslationInPipModeEvent.observe(viewLifecycleOwner) {
                val context = requireContext()
                if (context.supportsPictureInPicture() && context.hasPictureInPicturePermission()) {
                    restoreToPortrait()
                    router.openScreen(it)
                } else {
                    throw IllegalStateException("Picture-in-picture mode not available")
                }
            }

            pipModeClosedEvent.observe(viewLifecycleOwner) {
                // After PiP closes, the HLS translation tab in the portrait header blinks.
                eventHeaderWidget.blinkTranslationTab(TranslationType.Hls)
            }
            fullscreenUnavailable.observe(viewLifecycleOwner) {
                showFullscreenUnavailableDialog()
            }
        }
    }

    /**
     * Leaves immersive mode and shows the ceiling view if it exists and is not already visible.
     */
    private fun showSystemUI() {
        requireActivity().setImmersiveMode(false)
        ceilingView?.takeUnless { it.isVisible }?.apply { visibility = View.VISIBLE }
    }

    /**
     * Enters immersive mode for landscape and hides the ceiling view if it exists.
     */
    private fun hideSystemUI() {
        requireActivity().setImmersiveMode(true)
        ceilingView?.takeUnless { it.isGone }?.apply { visibility = View.GONE }
    }

    /**
     * At most one of the deposit and bet settings items is visible. For example, DEPOSIT_ITEM
     * shows deposit and hides settings, and NO_ITEM hides both.
     */
    private fun handleMenuState(eventMenuState: MenuItemType) {
        menu?.let { menu ->
            when (eventMenuState) {
                MenuItemType.BET_SETTINGS_ITEM -> {
                    menu.findItem(R.id.m_bet_deposit)?.isVisible = false
                    menu.findItem(R.id.m_bet_setting)?.isVisible = true
                }

                MenuItemType.DEPOSIT_ITEM -> {
                    menu.findItem(R.id.m_bet_deposit)?.isVisible = true
                    menu.findItem(R.id.m_bet_setting)?.isVisible = false
                }

                MenuItemType.NO_ITEM -> {
                    menu.findItem(R.id.m_bet_deposit)?.isVisible = false
                    menu.findItem(R.id.m_bet_setting)?.isVisible = false
                }
            }
        }
    }

    /**
     * In landscape it returns a plain transparent status bar and a discipline-coloured nav bar,
     * and does not touch ceilingViewProvider. In portrait it builds a new provider each call and
     * stores it.
     */
    override fun getDefaultScreenAppearance(): ScreenAppearance {
        if (isLandscapeOrientation()) {
            val disciplineId = payload.prefetchInfo?.disciplineId
            return getScreenAppearance(disciplineId)
        }
        val provider = TimerIndicatorCeilingViewProvider().also {
            // The background comes from the latest toolbar state, or the default scoreboard colour
            // attribute when the toolbar has not emitted yet.
            it.setBackgroundColor(
                    ((viewModel as IEventViewModel).toolbarState.value?.backgroundColor
                            ?: IColorVO.Attribute(R.attr.color_sport_tablo_default)).get(
                            requireContext()
                    )
            )
            it.setProgressColor(IColorVO.Attribute(R.attr.color_white_progress))
        }
        ceilingViewProvider = provider
        // The base appearance is kept, and only its status bar is replaced by a transparent bar
        // with the ceiling view.
        return super.getDefaultScreenAppearance().copy(
                statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView(
                        provider = provider
                )
        )
    }

    /**
     * Each common info emission replaces the screen appearance with one coloured by the event's
     * discipline.
     */
    private fun updateEventCommonInfo(viewObject: EventCommonInfo) {
        screenAppearance.setValue(getScreenAppearance(viewObject.disciplineId))
    }

    /**
     * The discipline id may be null; it is passed to DisciplineUtils unchanged.
     */
    private fun getScreenAppearance(disciplineId: Int?) =
            ScreenAppearance(
                    statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.Plain,
                    navBarAppearance = ScreenAppearance.NavBarAppearance.Opaque(
                            color = DisciplineUtils.eventViewColor(disciplineId)
                    ),
                    lightModeResolver = EventLightModeResolver()
            )

    private class EventLightModeResolver : ScreenAppearance.ILightModeResolver {

        // Returns false for every theme, so the event screen never counts as light mode.
        override fun isInLightMode(theme: IAppTheme): Boolean {
            return false
        }

    }

    /**
     * Drops the page callback while content is partial and re-adds it after the next build once
     * content is full. The offscreen limit equals the page count, so with 4 pages, 4 neighbours on
     * each side are kept and every page stays attached.
     */
    private fun handlePages(pages: EventPagesState) {
        if (!pages.isFullContent && isViewPagerObserverRegistered) {
            viewPager.unregisterOnPageChangeCallback(viewPagerObserver)
            isViewPagerObserverRegistered = false
        }
        viewPager.offscreenPageLimit = pages.pages.size
        pageController.apply {
            items = pages.pages
            requestModelBuild()
            // Page changes are observed only after the epoxy models are built,
            // so that page positions are already resolved
            doOnNextBuild {
                if (pages.isFullContent && !isViewPagerObserverRegistered) {
                    viewPager.registerOnPageChangeCallback(viewPagerObserver)
                    isViewPagerObserverRegistered = true
                }
            }
        }
    }

    /**
     * ShowTextInfo opens a titled message dialog with a dismiss button, tracked until dismissed.
     * OpenTop opens the top screen, and every other event is ignored here.
     */
    private fun handleUiEvent(event: EventOutcomingUiEvent) {
        when (event) {
            is EventOutcomingUiEvent.ShowTextInfo -> {
                val dialog = router.obtainDialog(
                        SimpleMessageContentCreator(
                                message = event.info,
                                config = DialogContentConfig.Builder()
                                    .apply {
                                        title = event.title
                                        addSimpleDismissButton()
                                    }
                                    .build()
                        )
                )
                // Tracked so that a switch to landscape can hide it and the switch back can show
                // it again.
                currentChildDialogs.add(dialog)
                dialog.setOnDismissListener {
                    currentChildDialogs.remove(dialog)
                }
                dialog.show()
            }

            EventOutcomingUiEvent.OpenTop -> router.openScreen(TopPayload())

            else -> Unit
        }
    }

    private fun initOrientationEvents() {
        orientationEventListener?.disable()
        // Created with the nullable fragment context at normal sensor delay. Angles are in degrees
        // from 0 to 359.
        orientationEventListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(newOrientation: Int) {
                // A negative angle means the listener cannot determine an orientation, for example
                // when the device lies flat.
                if (newOrientation < 0) return
                // Only the listed ranges change the requested orientation. For example, 90 or 270
                // gives landscape, and 0, 180 or 350 gives portrait. Gaps such as 45 or 135 keep
                // the current orientation, so small tilts do not flip the screen.
                when (newOrientation) {
                    in 70..110,
                    in 250..290 -> (viewModel as IEventViewModel).setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

                    in 160..200,
                    in 0..20,
                    in 340..360 -> (viewModel as IEventViewModel).setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
        }
        // The listener is enabled only when a sensor can detect orientation. Any exception is
        // logged and setup continues.
        try {
            if (orientationEventListener?.canDetectOrientation() == true) {
                orientationEventListener?.enable()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun registerClosePiPModeReceiver() {
        // A previous receiver is unregistered first, so a repeated setupUi for a new view leaves
        // one registration.
        closePiPModeReceiver?.let { requireActivity().unregisterReceiver(it) }
        // Only broadcasts with the close_pip_action action reach the receiver, which tells the
        // view model to handle the close.
        val intentFilter = IntentFilter().apply { addAction("close_pip_action") }
        closePiPModeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                (viewModel as IEventViewModel).handleClosePiPModeEvent()
            }
        }
        requireActivity().registerReceiver(closePiPModeReceiver, intentFilter)
    }

    override fun onStart() {
        super.onStart()
        (viewModel as IEventViewModel).onViewStarted(true)
        if (::eventHeaderWidget.isInitialized) eventHeaderWidget.invalidateTranslationVisibility()
    }

    override fun onStop() {
        // During a configuration change such as rotation, the stop is not reported, so the view
        // model keeps running and the HLS translation stays visible.
        if (!requireActivity().isChangingConfigurations) {
            (viewModel as IEventViewModel).onViewStarted(false)
            (viewModel as IEventViewModel).handleUiEvent(InternalEventHeaderUiEvent.HlsTranslationVisibility(false))
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Resources are released, tracked dialogs forgotten and portrait restored only when the
        // activity is not being recreated for a configuration change.
        if (!requireActivity().isChangingConfigurations) {
            (viewModel as IEventViewModel).releaseResources()
            currentChildDialogs.clear()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The listener is disabled and the receiver unregistered on every destroy. An exception,
        // such as unregistering a receiver that is not registered, is logged.
        try {
            orientationEventListener?.disable()
            requireActivity().unregisterReceiver(closePiPModeReceiver)
        } catch (e: Exception) {
            Timber.e(e)
        }
        super.onDestroy()
    }

    /**
     * Returns true only for the bet settings and deposit items it handles, and false for any other
     * item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.m_bet_setting -> {
            router.openScreen(BetSettingsPayload())
            true
        }
        R.id.m_bet_deposit -> {
            router.openScreen(PaymentPayload.deposit(null, PaymentPayload.DepositFromScreen.header))
            true
        }
        else -> false
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)

        this.menu = menu

        // The deposit action view has its own button, so its clicks go through onMenuItemClick
        // just like a menu item tap.
        val menuDeposit = menu.findItem(R.id.m_bet_deposit)
        val imageViewDeposit =
                menuDeposit.actionView?.findViewById<ImageView>(R.id.deposit_menu_button)
        imageViewDeposit?.setOnClickListener {
            onMenuItemClick(menuDeposit)
        }
        // The subscription item must have an action view of type EventSubscriptionMenuView. A
        // missing view or another type throws, with the class names in the message.
        val subscriptionActionView = menu.findItem(R.id.m_subscription).actionView
                ?: throw NullPointerException(
                        "\"" + EventSubscriptionMenuView::class.java.canonicalName + " expected but was \"null\""
                )
        val menuSubscriptionView = subscriptionActionView as? EventSubscriptionMenuView
                ?: throw ClassCastException(
                        EventSubscriptionMenuView::class.java.canonicalName + " expected but was " +
                                subscriptionActionView.javaClass.canonicalName
                )
        // A subscription tap opens the subscription dialog for the chosen value, and the user's
        // choice comes back through subscribeToEvent.
        menuSubscriptionView.onSubscriptionClickListener = {
            eventSubscriptionFeature.showEventSubscriptionDialog(
                    requireContext(),
                    it,
                    ::subscribeToEvent
            )
        }
        menuSubscriptionView.apply {
            // Adds 8 dp, in pixels, of horizontal padding on both sides of the subscription view.
            updatePadding(
                    left = requireContext().dip(8),
                    right = requireContext().dip(8)
            )
        }

        (viewModel as IEventViewModel).eventSubscription.observe(viewLifecycleOwner) {
            // These two observers start only once the menu exists, so handleMenuState always has a
            // menu to work on.
            menuSubscriptionView.acceptState(it)
        }
        (viewModel as IEventViewModel).menuState.observe(viewLifecycleOwner) {
            handleMenuState(it)
        }
    }

    /**
     * Tells the base fragment which view model class to provide. Every cast of viewModel in this
     * class depends on EventViewModel implementing those interfaces.
     */
    override val viewModelClass: KClass<out ViewModel> get() = EventViewModel::class

    /**
     * Does nothing until createUi has created the controls delegate.
     */
    override fun addControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate?.addControlsHeightChangeListener(listener)
    }

    override fun removeControlsHeightChangeListener(listener: (Int) -> Unit) {
        unauthorizedControlsViewDelegate?.removeControlsHeightChangeListener(listener)
    }

    /**
     * Passed to the subscription dialog as its result callback. It sends the chosen subscription
     * and the notification flag to the view model.
     */
    internal fun subscribeToEvent(
            subscription: EventSubscription,
            shouldShowNotification: Boolean
    ) {
        (viewModel as IEventViewModel).subscribeToEvent(subscription, shouldShowNotification)
    }

    /**
     * Uses the same tracking as ShowTextInfo, so this warning is also hidden in landscape and
     * dropped once dismissed.
     */
    private fun showFullscreenUnavailableDialog() {
        val dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.event_eventheader_translation_warning_fullscreenBlocked),
                        config = DialogContentConfig.Builder()
                            .apply { addSimpleDismissButton() }
                            .build()
                )
        )
        currentChildDialogs.add(dialog)
        dialog.setOnDismissListener {
            currentChildDialogs.remove(dialog)
        }
        dialog.show()
    }

    companion object {

        /**
         * Attaches the payload to a new fragment, so the payload property can read it later. The
         * result of addPayload is cast back to EventFragment.
         */
        fun instantiate(payload: EventPayload): EventFragment =
                EventFragment().addPayload(payload) as EventFragment

    }
}
