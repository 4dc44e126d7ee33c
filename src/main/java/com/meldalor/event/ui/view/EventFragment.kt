/*
 * Shows one event screen whose layout depends on the device orientation when the view is created.
 * setupUi reads the configuration and wires either the landscape header alone, or the portrait
 * header, page pager, bet bottom sheet and subscription menu. Widgets forward user actions to
 * IEventViewModel.handleUiEvent, and the view model's LiveData streams are pushed back into the
 * widgets, the pager and the host activity. Portrait-only lateinit views stay unset in landscape,
 * so observers shared by both layouts check isInitialized before touching them. An
 * OrientationEventListener feeds sensor angles to the view model, which publishes the orientation
 * the activity should request.
 */
package com.meldalor.event.ui.view

import android.app.Activity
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

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.supportsPictureInPicture
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.betting2.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting2.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting2.ui.widget.BetBottomSheet
import com.meldalor.betting2.ui.widget.CouponModeBar
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.theme.IAppTheme
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.view.helper.ToolbarUtils
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.domain.event.InternalEventHeaderUiEvent
import com.meldalor.event.domain.model.translationagent.TranslationType
import com.meldalor.event.impl.ui.behavior.EventFragmentListBehavior
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.event.ui.epoxycontroller.EventPageEpoxyController
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.event.EventOutcomingUiEvent
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO
import com.meldalor.event.ui.model.EventCommonInfo
import com.meldalor.event.ui.model.EventPagesState
import com.meldalor.event.ui.viewmodel.IEventViewModel
import com.meldalor.event.ui.widget.eventheader.EventHeaderLandscapeWidget
import com.meldalor.event.ui.widget.eventheader.EventHeaderWidget
import com.meldalor.event.ui.widget.eventheader.EventSubscriptionMenuView
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationViewDelegate
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.ui.view.EventSubscriptionFeature
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.setCoordinatorBehavior
import com.meldalor.utils.setImmersiveMode

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import javax.inject.Inject

import timber.log.Timber

class EventFragment : BaseFragment<IEventViewModel>(), HasActivityInjector {
    companion object {
        /**
         * Stores the payload in the fragment arguments under the key "payload"; arguments are kept
         * when the fragment is recreated, unlike constructor parameters.
         */
        fun instantiate(payload: EventPayload): EventFragment {
            val fragment = EventFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
            return fragment
        }
    }

    /**
     * Evaluated once, on first read, through the closure object; later reads return the same
     * instance.
     */
    val payload: EventPayload by lazy(EventFragmentSpecialInlinedGetPayloadClosure(this))

    private lateinit var eventHeaderLandscapeWidget: EventHeaderLandscapeWidget
    private lateinit var eventHeaderWidget: EventHeaderWidget
    private lateinit var couponModeBar: CouponModeBar
    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var viewPager: ViewPager2
    private lateinit var pageController: EventPageEpoxyController
    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate
    /**
     * Replaced on every setupUi call; kept nullable so onDestroy can disable whichever instance is
     * current, or none.
     */
    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Prevents registering viewPagerObserver twice, which would deliver each page selection twice.
     * It is reset in onCreate and onDestroyView because the pager it refers to belongs to a view
     * that no longer exists.
     */
    private var isViewPagerObserverRegistered = false

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var schedulerProvider: ISchedulerProvider

    @Inject
    lateinit var subscriptionNotificationViewDelegate: IEventSubscriptionNotificationViewDelegate

    @Inject
    lateinit var subscriptionErrorNotificationViewDelegate: IEventSubscriptionErrorNotificationViewDelegate

    @Inject
    lateinit var restrictionNavigationHandler: IRestrictionNavigationHandler

    private lateinit var eventSubscriptionFeature: EventSubscriptionFeature

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isViewPagerObserverRegistered = false
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_event, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with resumePopupsEmission in onDestroyView, so popups for the whole screen stay
        // suppressed while this view exists.
        inAppMessagingPopupsUC.suspendPopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.WHOLE_SCREEN)
    }

    override fun onDestroyView() {
        inAppMessagingPopupsUC.resumePopupsEmission(IInAppMessagingPopupsUC.SuspensionScope.WHOLE_SCREEN)
        isViewPagerObserverRegistered = false
        super.onDestroyView()
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Only the widgets of the chosen branch get initialized, so the other branch's lateinit
        // fields must not be read later. The orientation listener and the shared observers are set
        // up in both cases.
        if (isLandscapeOrientation) {
            requireActivity().setImmersiveMode(true)
            initLandscapeView(view)
            observeLandscapeIncomingEvents()
            observeLandscapeOutcomingEvents()
        } else {
            requireActivity().setImmersiveMode(false)
            initPortraitView(view)
            observePortraitIncomingEvents()
            observePortraitOutcomingEvents()
        }
        initOrientationEvents()
        observeIncomingEvents()
    }

    /**
     * Reports each pager selection to the view model as a swipe; handlePages registers it only
     * once the pages have full content.
     */
    private val viewPagerObserver = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.handleUiEvent(EventIncomingUiEvent.OnPageSelectedBySwipe(position))
        }
    }

    override fun handleBackPressed(): Boolean {
        // In landscape the back press is consumed and turned into a close-fullscreen request
        // instead of leaving the screen.
        return if (isLandscapeOrientation) {
            viewModel.handleUiEvent(InternalEventHeaderUiEvent.OnCloseFullscreenModeClicked)
            true
        } else {
            super.handleBackPressed()
        }
    }

    private fun initLandscapeView(view: View) {
        eventHeaderLandscapeWidget = view.findViewById(R.id.header_landscape_widget)
        eventHeaderLandscapeWidget.clock = clock
        if (!eventHeaderLandscapeWidget.isVisible) {
            eventHeaderLandscapeWidget.visibility = View.VISIBLE
        }
    }

    private fun initPortraitView(view: View) {
        viewPager = view.findViewById(R.id.view_pager)
        eventHeaderWidget = view.findViewById(R.id.header_widget)
        couponModeBar = view.findViewById(R.id.coupon_mode_bar)
        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)

        if (!viewPager.isVisible) {
            viewPager.visibility = View.VISIBLE
        }

        if (!eventHeaderWidget.isVisible) {
            eventHeaderWidget.visibility = View.VISIBLE
        }
        if (!betBottomSheet.isVisible) {
            betBottomSheet.visibility = View.VISIBLE
        }
        // The delegate must exist before pageController is built, because its
        // suggestedOffsetForUnderlyingView becomes the pages' coupon bottom margin. It observes on
        // viewLifecycleOwner, so it stops with the view.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
                role,
                router,
                viewModel,
                couponModeBar,
                betBottomSheet,
                null,
                restrictionNavigationHandler,
                inAppMessagingPopupsUC
        ).also {
            it.observe(viewLifecycleOwner)
        }

        // Subscribe and result notifications go through the same delegate, bound to the fragment
        // itself rather than to the view lifecycle.
        subscriptionNotificationViewDelegate.observe(this, viewModel.eventSubscribeNotification)
        subscriptionNotificationViewDelegate.observe(this, viewModel.resultSubscribeNotification)
        subscriptionErrorNotificationViewDelegate.observe(
            this,
            viewModel.errorNotification
        )

        // Page events and history events both go to the view model, and scroll callbacks from the
        // pages are passed to the header's onScrolled.
        pageController = EventPageEpoxyController(
            onUiEvent = viewModel::handleUiEvent,
            onHistoryUiEvent = viewModel::handleUiEvent,
            onScrolled = eventHeaderWidget::onScrolled,
            couponBottomMargin = betBottomSheetDelegate.suggestedOffsetForUnderlyingView
        )
        viewPager.adapter = pageController.adapter

        val router = router
        val viewModel = viewModel
        // Must exist before any subscription menu click, since the listener set in
        // onOptionsMenuInflated calls it.
        eventSubscriptionFeature = EventSubscriptionFeature(this, router, viewModel)

        eventHeaderWidget.init(clock)
        eventHeaderWidget.toolbar
            .inflateOptionsMenu(R.menu.m_event_fragment, ColorVO.Attribute(R.attr.color_100))
        ToolbarUtils.adjustToolbarNavigation(isTablet(), this, eventHeaderWidget.toolbar, router, ScreenRole.Primary(), false, false)
        viewPager.setCoordinatorBehavior(EventFragmentListBehavior())
    }

    private fun observePortraitIncomingEvents() {
        viewModel.submarketState.observe(viewLifecycleOwner, eventHeaderWidget::acceptSubmarketState)
        viewModel.tabItems.observe(viewLifecycleOwner, eventHeaderWidget::acceptTabsState)
        val pages = viewModel.pages
        // Each pages update is handled by handlePages and each outgoing event by handleUiEvent,
        // through the closure wrappers.
        pages.observe(viewLifecycleOwner, EventFragmentSamAndroidxLifecycleObserverClosure0(::handlePages))
        viewModel.toolbarState.observe(viewLifecycleOwner, eventHeaderWidget::acceptToolbarState)
        viewModel.headerState.observe(viewLifecycleOwner, eventHeaderWidget::acceptTranslationState)
        val uiEvent = viewModel.uiEvent
        uiEvent.observe(viewLifecycleOwner, EventFragmentSamAndroidxLifecycleObserverClosure0(::handleUiEvent))
    }

    private fun onAnchorClickListener(anchor: EventSubmarketAnchorVO) {
        // Records the clicked anchor first, then asks the view model to scroll the current tab to
        // the anchor's position.
        viewModel.handleUiEvent(EventIncomingUiEvent.OnAnchorClicked(anchor.id))
        viewModel.scrollToPosInCurrentTab(anchor.position)
    }

    private fun observePortraitOutcomingEvents() {
        // A sign-in click opens the sign-in screen directly; every other header action is passed
        // to the view model unchanged.
        eventHeaderWidget.setOnSignInClickListener { router.openScreen(SignInPayload()) }
        eventHeaderWidget.setHeaderUiEventListener { uiEvent -> viewModel.handleUiEvent(uiEvent) }
        eventHeaderWidget.setEventIncomingUiEventListener { uiEvent -> viewModel.handleUiEvent(uiEvent) }
        eventHeaderWidget.setOnSubmarketAnchorClickListener(::onAnchorClickListener)
    }

    private fun observeLandscapeIncomingEvents() {
        viewModel.headerLandscapeState.observe(viewLifecycleOwner, eventHeaderLandscapeWidget::acceptState)
    }

    private fun observeLandscapeOutcomingEvents() {
        eventHeaderLandscapeWidget.setOnUiEventListener { viewModel.handleUiEvent(it) }
    }

    private fun observeIncomingEvents() {
        // Registered in both orientations. Each tick updates the timer indicator only when the
        // portrait header exists, and requests a non-forced fetch only when the tick says the data
        // need updating.
        viewModel.updateInterval.observe(viewLifecycleOwner, Observer { info ->
            if (::eventHeaderWidget.isInitialized) {
                eventHeaderWidget.timerIndicator.setProgress(info.percent)
            }
            if (info.requiresDataUpdate) {
                viewModel.fetch(forced = false)
            }
        })

        viewModel.eventCommonInfo.observe(viewLifecycleOwner, Observer { info ->
            updateEventCommonInfo(info)
        })

        // The orientation chosen by the view model is applied to the host activity; while
        // detached, activity is null and the value is dropped.
        viewModel.requestedOrientation.observe(viewLifecycleOwner, Observer { orientation ->
            activity?.requestedOrientation = orientation
        })

        viewModel.openTranslationInPipModeEvent.observe(viewLifecycleOwner, Observer { payload ->
            if (requireContext().supportsPictureInPicture()) {
                router.openScreen(payload)
            } else error("Picture-in-picture mode not available")
        })

        viewModel.pipModeClosedEvent.observe(viewLifecycleOwner, Observer {
            // The translation tab only exists in the portrait header.
            if (::eventHeaderWidget.isInitialized) {
                eventHeaderWidget.blinkTranslationTab(TranslationType.Hls)
            }
        })
    }

    /**
     * Until event data arrive, the nav bar colour comes from the prefetched discipline id, which
     * may be null; updateEventCommonInfo replaces it once eventCommonInfo emits.
     */
    override fun getDefaultScreenAppearance() = getScreenAppearance(payload.prefetchInfo?.disciplineId)

    private fun updateEventCommonInfo(viewObject: EventCommonInfo) {
        screenAppearance.setValue(getScreenAppearance(viewObject.disciplineId))
    }

    /**
     * The status bar is always transparent and light mode is always off; only the nav bar colour
     * varies, taken from DisciplineUtils.commonColor for the discipline.
     */
    private fun getScreenAppearance(disciplineId: Int?): ScreenAppearance = ScreenAppearance(
        statusBar = ScreenAppearance.StatusBarAppearance.Transparent.Plain,
        navBar = ScreenAppearance.NavBarAppearance.Opaque(DisciplineUtils.commonColor(disciplineId)),
        lightModeResolver = EventLightModeResolver()
    )

    private fun handlePages(pages: EventPagesState) {
        // While pages are partial the callback is removed, so no pager selection during that time
        // reaches the view model as a swipe.
        if (!pages.isFullContent && isViewPagerObserverRegistered) {
            viewPager.unregisterOnPageChangeCallback(viewPagerObserver)
            isViewPagerObserverRegistered = false
        }
        pageController.setItems(pages.pages)
        pageController.requestModelBuild()
        // Deferred to the next model build so it acts on the new pages. The order matters:
        // content-visible is reported first, then the scroll request is applied, and only then is
        // the callback registered, so a scroll performed here right before registration is not
        // reported back as OnPageSelectedBySwipe.
        pageController.doOnNextBuild {
            if (pages.isFullContent) {
                viewModel.handleUiEvent(EventIncomingUiEvent.ContentVisible)
            }
            pages.pageScrollRequest?.let { request ->
                if (viewPager.currentItem != request.pageIndex) {
                    viewPager.setCurrentItem(request.pageIndex, request.smoothScroll)
                }
            }
            if (pages.isFullContent && !isViewPagerObserverRegistered) {
                viewPager.registerOnPageChangeCallback(viewPagerObserver)
                isViewPagerObserverRegistered = true
            }
        }
    }

    private fun handleUiEvent(event: EventOutcomingUiEvent) {
        // Only ShowTextInfo is handled; other outgoing events are ignored here. The dialog shows
        // the info text under the event's title with a single dismiss button.
        if (event is EventOutcomingUiEvent.ShowTextInfo) {
            val info: StringVO = event.info
            val config = DialogContentConfig.Builder()
                .apply {
                    setTitle(event.title)
                    addSimpleDismissButton()
                }
                .build()
            router.obtainDialog(SimpleMessageContentCreator(info, config = config)).show()
        }
    }

    /**
     * Subscription
     */
    private fun onEventSubscriptionClickListener(state: EventSubscriptionState.Available) {
        eventSubscriptionFeature.showEventSubscriptionDialog(requireContext(), state)
    }

    /**
     * Orientation management
     */
    private val isLandscapeOrientation: Boolean
        get() = requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun initOrientationEvents() {
        // The listener is created on every view setup, replacing the previous one, which is
        // disabled first. The last one is released in onDestroy.
        try {
            // Exceptions from disabling or enabling the sensor listener are logged with Timber and
            // swallowed, so view setup continues.
            orientationEventListener?.disable()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
        orientationEventListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // OrientationEventListener reports ORIENTATION_UNKNOWN, a negative value, when the
                // device lies flat, so such readings are ignored.
                if (orientation < 0) return

                // Angles within 20 degrees of 90 or 270 mean landscape, and within 20 degrees of 0
                // or 180 mean portrait. Angles in between, such as 45 or 130, change nothing,
                // which keeps the value from flipping back and forth near a boundary. For example
                // 95 gives landscape and 350 gives portrait.
                if (orientation in 70..110 || orientation in 250..290) {
                    viewModel.setOrientation(Configuration.ORIENTATION_LANDSCAPE)
                } else if (orientation in 160..200 || orientation <= 20 || orientation >= 340) {
                    viewModel.setOrientation(Configuration.ORIENTATION_PORTRAIT)
                }
            }
        }

        try {
            // Enabled only when the device can detect orientation; otherwise the listener exists
            // but never reports.
            if (orientationEventListener?.canDetectOrientation() == true) {
                orientationEventListener?.enable()
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    override fun onStop() {
        super.onStop()

        // hide the translation unless the activity is only being recreated
        if (!requireActivity().isChangingConfigurations) {
            viewModel.handleUiEvent(InternalEventHeaderUiEvent.HlsTranslationVisibility(false))
        }
    }

    override fun onDestroy() {
        // restore portrait orientation unless the activity is only being recreated
        if (!requireActivity().isChangingConfigurations) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Releases the listener created by the last initOrientationEvents call; a failure is only
        // logged, so super.onDestroy still runs.
        try {
            orientationEventListener?.disable()
        } catch (exception: Exception) {
            Timber.e(exception)
        }

        super.onDestroy()
    }

    /**
     * Toolbar
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.m_bet_settings -> {
            router.openScreen(BetSettingsPayload())
            true
        }
        else -> false
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        // The subscription item must carry an EventSubscriptionMenuView as its action view. A
        // missing view throws NullPointerException and a view of another type throws
        // ClassCastException, each naming the expected class.
        val actionView = menu.findItem(R.id.m_subscription).actionView
            ?: throw NullPointerException(
                "\"" + EventSubscriptionMenuView::class.java.canonicalName + " expected but was \"null\""
            )
        val subscriptionMenuView = actionView as? EventSubscriptionMenuView
            ?: throw ClassCastException(
                EventSubscriptionMenuView::class.java.canonicalName + " expected but was " + actionView.javaClass.canonicalName
            )
        with(subscriptionMenuView) {
            setOnSubscriptionClickListener { state ->
                eventSubscriptionFeature.showEventSubscriptionDialog(requireContext(), state)
            }
            // Sets 8 dp of padding on the left and right and keeps the existing top and bottom
            // padding.
            setPadding(
                requireContext().dip(8),
                paddingTop,
                requireContext().dip(8),
                paddingBottom
            )
            // Subscription state is observed on viewLifecycleOwner with this menu view handed to
            // the observer object, so updates stop with the view.
            viewModel.eventSubscription.observe(viewLifecycleOwner, EventFragmentOnOptionsMenuInflatedClosure1x2(this))
        }
    }

    /**
     * Returns the injected dispatcher to callers that inject activities through this fragment.
     */
    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    /**
     * Reports light mode as off for every theme.
     */
    private class EventLightModeResolver : ScreenAppearance.ILightModeResolver {
        override fun isInLightMode(theme: IAppTheme): Boolean = false
    }
}
