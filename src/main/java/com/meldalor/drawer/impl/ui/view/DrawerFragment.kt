/*
 * Renders the side drawer. It inflates a fixed layout and binds the header, the navigation
 * buttons, the restriction widget, two speech bubbles and an Epoxy list of menu items, and it
 * turns taps into navigation through the router. The view model drives the screen through LiveData
 * observed in setupUi: menu state rebuilds the buttons and list models, header state goes to
 * DrawerFragmentUtil, and tooltip and bubble events toggle the two SpeechBubbleWidget views. View
 * references are assigned in createUi, so any method that touches them needs createUi to have run
 * first. Every navigation path ends in openScreen, which closes the drawer through the injected
 * host view before routing.
 */
package com.meldalor.drawer.impl.ui.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getClipboardManager
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.betting.api.domain.usecase.IBetSellUC
import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.core.uikit.widgets.speechbubble.SpeechBubbleWidget
import com.meldalor.drawer.api.DrawerItemDescriptionConsumer
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.drawer.impl.R
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.DrawerMenuState
import com.meldalor.drawer.impl.ui.data.DrawerTooltipState
import com.meldalor.drawer.impl.ui.data.DrawerTotalBetsProfitBubbleEvent
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO
import com.meldalor.drawer.impl.ui.data.SmartFilterButtonState
import com.meldalor.drawer.impl.ui.data.SuperexpressButtonState
import com.meldalor.drawer.impl.ui.data.WorldCupButtonState
import com.meldalor.drawer.impl.ui.holder.DrawerAppUpdateWidget
import com.meldalor.drawer.impl.ui.holder.DrawerLoyaltyMenuItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerNavigationButtonItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerNavigationButtonItemWidget
import com.meldalor.drawer.impl.ui.internal.DrawerFragmentUtil
import com.meldalor.drawer.impl.ui.viewmodel.DrawerViewModel
import com.meldalor.drawer.impl.ui.viewmodel.IDrawerViewModel
import com.meldalor.drawer.impl.ui.widget.drawerheaderbottom.AuthorizedHeaderBottomWidget
import com.meldalor.drawer.impl.ui.widget.drawerheaderbottom.UnauthorizedHeaderBottomWidget
import com.meldalor.drawer.impl.ui.widget.drawerheadertop.DrawerHeaderBalanceWidget
import com.meldalor.drawer.impl.ui.widget.drawerheadertop.DrawerHeaderTopWidget
import com.meldalor.drawer.impl.ui.widget.drawerheadertop.DrawerHeaderZeroBalanceWidget
import com.meldalor.line.api.ui.ILineTypeExternalChangeConsumer
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.ui.agent.IIdentStatusWidgetAgent
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.settings.api.ui.data.SettingsPayload
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class DrawerFragment : Hilt_DrawerFragment(), DrawerItemDescriptionConsumer {

    /**
     * Filled by Hilt field injection; reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsController: IAnalyticsController
    @Inject
    lateinit var drawerHostView: IDrawerHostView

    @Inject
    lateinit var identStatusAgent: IIdentStatusWidgetAgent

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent
    @Inject
    lateinit var lineTypeExternalChangeConsumer: ILineTypeExternalChangeConsumer
    @Inject
    lateinit var betSellUC: IBetSellUC

    /**
     * The view references below are lateinit and bound once in createUi; touching them before that
     * throws.
     */
    private lateinit var drawerTopContainer: FrameLayout

    @VisibleForTesting
    internal lateinit var frameLayoutWithBubbles: FrameLayout

    private lateinit var authorizedHeaderBottomWidget: AuthorizedHeaderBottomWidget
    private lateinit var unauthorizedHeaderBottomWidget: UnauthorizedHeaderBottomWidget

    @VisibleForTesting
    internal lateinit var drawerTooltip: SpeechBubbleWidget

    @VisibleForTesting
    internal lateinit var drawerTotalBetsProfitBubble: SpeechBubbleWidget

    private lateinit var drawerHeaderTopWidget: DrawerHeaderTopWidget

    private lateinit var restrictionWidgetContainer: RestrictionWidgetContainer

    private lateinit var headerBottomDivider: View
    private lateinit var headerTopDivider: View
    private lateinit var restrictionsDivider: View
    private lateinit var webGamesDivider: View
    private lateinit var webGamesContainer: FlexboxLayout

    private lateinit var smartFilterDivider: View
    private lateinit var smartFilterButton: FrameLayout
    private lateinit var smartFilterButtonTitle: MaterialTextView

    private lateinit var superexpressButton: FrameLayout
    private lateinit var superexpressButtonTitle: MaterialTextView

    private lateinit var worldCupContainer: FrameLayout

    @VisibleForTesting
    internal lateinit var recyclerView: EpoxyRecyclerView

    /**
     * Last menu type rendered; updateDrawerMenu compares each new state against it to tell the
     * models builder whether the type switched. It starts at PRIMARY, so a first state of PRIMARY
     * counts as no change.
     */
    private var currentMenuType = DrawerMenuState.MenuType.PRIMARY



    override fun getDefaultScreenFrameSpec(): ScreenFrameSpec = ScreenFrameSpec(true, false)

    /**
     * Tells the base class which view model type to create for the viewModel property used
     * throughout this fragment.
     */
    override val viewModelClass get() = DrawerViewModel::class

    @SuppressLint("ClickableViewAccessibility")
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_drawer, container, false).apply {
            // Returning true consumes every touch on the root, so touches on empty drawer space do
            // not reach views beneath it; this is why the ClickableViewAccessibility lint is
            // suppressed.
            setOnTouchListener { _, _ -> true }
            unauthorizedHeaderBottomWidget = findViewById(R.id.unauthorized_header_bottom)

            drawerTopContainer = findViewById(R.id.drawer_top_container)
            // Tapping the top area goes to tryToHideTotalBetsProfitBubble, which reports to the
            // view model only while the bubble is showing.
            drawerTopContainer.setOnClickListener { tryToHideTotalBetsProfitBubble() }
            frameLayoutWithBubbles = findViewById(R.id.frame_layout_with_bubbles)
            drawerHeaderTopWidget = findViewById(R.id.auth_header_top)
            authorizedHeaderBottomWidget = findViewById(R.id.auth_header_bottom)

            smartFilterDivider = findViewById(R.id.smart_filter_divider)
            smartFilterButton = findViewById(R.id.smart_filter_button)
            smartFilterButtonTitle = findViewById(R.id.smart_filter_button_title)
            superexpressButton = findViewById(R.id.superexpress_button)
            superexpressButtonTitle = findViewById(R.id.superexpress_button_title)

            worldCupContainer = findViewById(R.id.world_cup_container)

            webGamesDivider = findViewById(R.id.web_games_divider)
            restrictionsDivider = findViewById(R.id.restrictions_divider)
            webGamesContainer = findViewById(R.id.web_games_container)

            headerBottomDivider = findViewById(R.id.drawer_header_bottom_divider)
            drawerTooltip = findViewById(R.id.drawer_tooltip)
            headerTopDivider = findViewById(R.id.drawer_header_top_divider)
            drawerTotalBetsProfitBubble = findViewById(R.id.speech_bubble_total_bets_profit)
            restrictionWidgetContainer = findViewById(R.id.restriction_widget_container)

            recyclerView = findViewById(R.id.recycler_view)

            // These init calls use the fields assigned above, so they must stay after the lookups;
            // updateDrawerTooltip defers its positioning with doOnLayout because heights are zero
            // before the first layout.
            initRestrictionWidget()
            initHeader()
            initRecycler()
            updateDrawerTooltip()

            // The tooltip is re-anchored on every scroll because the update-widget row moves with
            // the list or leaves the visible range.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updateDrawerTooltip()
                }
            })
        }
    }

    private fun initRestrictionWidget() {
        val router = router
        // The agent gets this fragment's router and a modal role through setup before the widget
        // is bound to the container in the next call.
        restrictionAgent.setup(
            IsLimitationShownInDrawerFunction(LimitationsUtil),
            router,
            ScreenRole.Modal(),
        )
        // Every limitation is kept and always shown; the last callback closes the drawer.
        restrictionAgent.setupRestrictionWidget(
            restrictionWidgetContainer,
            HasLimitationFilter,
            AlwaysTrueCondition,
            CloseDrawerAction(this),
        )
    }

    /**
     * Wires the sign-in, sign-up, deposit and withdrawal buttons to action objects that hold this
     * fragment. Both widgets get their listeners whichever one is shown, because header state
     * decides visibility later.
     */
    private fun initHeader() {
        unauthorizedHeaderBottomWidget.run {
            onSignInClickListener = OpenSignInScreenAction(this@DrawerFragment)
            onSignUpClickListener = SignUpAction(this@DrawerFragment)
        }

        authorizedHeaderBottomWidget.run {
            onDepositClickListener = OpenDepositScreenAction(this@DrawerFragment)
            onWithdrawalClickListener = OpenWithdrawalScreenAction(this@DrawerFragment)
        }
    }

    private fun initRecycler() {
        // The list is rebuilt through withModels on every menu state, so no item animator is set.
        // A fixed size tells RecyclerView that adapter changes do not alter its own dimensions.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
     * duplicated when the view is recreated.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        viewModel.drawerMenuState.observe(viewLifecycleOwner) { state -> updateDrawerMenu(state) }

        // Each header state is handed to DrawerFragmentUtil together with action objects bound to
        // this fragment and the header views and dividers it updates.
        viewModel.headerState.observe(viewLifecycleOwner) { state ->
            DrawerFragmentUtil.updateHeaderState(
                state,
                OpenProfileDepositAction(this),
                ShowTotalBetsProfitBubbleAction(this),
                OpenInAppMessagesAction(this),
                ToggleSettingsAction(this),
                unauthorizedHeaderBottomWidget,
                drawerHeaderTopWidget,
                authorizedHeaderBottomWidget,
                headerBottomDivider,
                headerTopDivider,
            )
        }

        viewModel.drawerTooltipState.observe(viewLifecycleOwner) { state ->
            if (state is DrawerTooltipState.Enabled) {
                // Enabled repositions the tooltip before showing it. Disabled uses INVISIBLE
                // rather than GONE, so the tooltip keeps taking part in layout and still has a
                // measured height.
                updateDrawerTooltip()
                // The visibility checks skip redundant setVisibility calls when the view is
                // already in the target state; the same pattern repeats throughout this fragment.
                if (!drawerTooltip.isVisible) {
                    drawerTooltip.visibility = View.VISIBLE
                }
            } else if (state is DrawerTooltipState.Disabled) {
                if (!drawerTooltip.isInvisible) {
                    drawerTooltip.visibility = View.INVISIBLE
                }
            }
        }

        viewModel.showTotalBetsProfitBubbleEvent.observe(viewLifecycleOwner) { event ->
            if (event is DrawerTotalBetsProfitBubbleEvent.Show) {
                // Show sets the text before making the bubble visible; any other event hides it
                // with GONE.
                drawerTotalBetsProfitBubble.setDescriptionText(event.descriptionText)
                if (!drawerTotalBetsProfitBubble.isVisible) {
                    drawerTotalBetsProfitBubble.visibility = View.VISIBLE
                }
            } else if (!drawerTotalBetsProfitBubble.isGone) {
                drawerTotalBetsProfitBubble.visibility = View.GONE
            }
        }
        
        // Navigation requested by the view model takes the default, non-root path through
        // openScreen.
        viewModel.openScreenEvent.observe(viewLifecycleOwner) { payload ->
                openScreen(payload)
        }
    }

    /**
     * Applies a whole menu state. It toggles the superexpress, world cup and smart filter buttons,
     * rebuilds the navigation button row, sets the dividers and the restriction padding, and then
     * feeds the Epoxy list. Click listeners are replaced on every call, so they capture the
     * payload of the latest state.
     */
    private fun updateDrawerMenu(drawerMenuState: DrawerMenuState) {
        // Computed before currentMenuType is overwritten. For example, with PRIMARY stored, an
        // arriving ACCOUNT state gives true, and the next ACCOUNT state gives false.
        val isMenuTypeChange = currentMenuType != drawerMenuState.type

        currentMenuType = drawerMenuState.type

        when (val state = drawerMenuState.superexpressButtonState) {
            is SuperexpressButtonState.Available -> {
                if (!superexpressButton.isVisible) {
                    superexpressButton.visibility = View.VISIBLE
                }

                superexpressButton.setOnClickListener {
                    // Superexpress, world cup and smart filter taps always open their payload as
                    // the primary root.
                    openScreen(payload = state.payload, forceAsPrimaryRoot = true)
                }

                superexpressButton.isSelected = state.isSelected

                // Selected buttons use color_nav_button_text and the others color_nav_primary_100,
                // resolved against the current theme through requireContext.
                val colorAttribute =
                    if (state.isSelected) R.attr.color_nav_button_text else R.attr.color_nav_primary_100
                superexpressButtonTitle.setTextColor(IColorVO.Attribute(colorAttribute).get(requireContext()))
            }

            is SuperexpressButtonState.NotAvailable -> {
                if (!superexpressButton.isGone) {
                    superexpressButton.visibility = View.GONE
                }
            }
        }

        when (val state = drawerMenuState.worldCupButtonState) {
            is WorldCupButtonState.Available -> {
                if (!worldCupContainer.isVisible) {
                    worldCupContainer.visibility = View.VISIBLE
                }

                worldCupContainer.setOnClickListener {
                    openScreen(payload = state.payload, forceAsPrimaryRoot = true)
                }
            }

            is WorldCupButtonState.NotAvailable -> {
                if (!worldCupContainer.isGone) {
                    worldCupContainer.visibility = View.GONE
                }
            }
        }

        when (val state = drawerMenuState.smartFilterButtonState) {
            is SmartFilterButtonState.Available -> {
                if (!smartFilterDivider.isVisible) {
                    smartFilterDivider.visibility = View.VISIBLE
                }

                if (!smartFilterButton.isVisible) {
                    smartFilterButton.visibility = View.VISIBLE
                }

                smartFilterButton.setOnClickListener {
                    openScreen(payload = state.payload,  forceAsPrimaryRoot = true)
                }

                smartFilterButton.isSelected = state.isSelected

                // The same colour tints both the compound drawable and the text, so the icon and
                // the label always match.
                val isSelectedColorAttribute =
                    if (state.isSelected) R.attr.color_nav_button_text else R.attr.color_nav_primary_100
                TextViewCompat.setCompoundDrawableTintList(
                    smartFilterButtonTitle,
                    ColorStateList.valueOf(IColorVO.Attribute(isSelectedColorAttribute).get(requireContext()))
                )
                smartFilterButtonTitle.setTextColor(
                    IColorVO.Attribute(isSelectedColorAttribute).get(requireContext())
                )
            }
            SmartFilterButtonState.NotAvailable -> {
                if (!smartFilterDivider.isGone) {
                    smartFilterDivider.visibility = View.GONE
                }

                if (!smartFilterButton.isGone) {
                    smartFilterButton.visibility = View.GONE
                }
            }
        }

        // The row is rebuilt from scratch on every state: old widgets are removed, then one
        // DrawerNavigationButtonItemWidget is created for each DrawerNavigationButtonItemVO, and
        // other button types are dropped by filterIsInstance. For example, three VOs and one other
        // item yield three child views.
        webGamesContainer.removeAllViews()
        drawerMenuState.navigationButtons.buttons
            .filterIsInstance<DrawerNavigationButtonItemVO>()
            .map { item ->
                DrawerNavigationButtonItemWidget(requireContext()).apply {
                    acceptState(item)
                    // The lambda's item shadows the outer one; a tap opens that item's payload
                    // with default routing.
                    setOnItemClickListener { item -> openScreen(item.payload()) }
                }
            }.forEach { view ->
                webGamesContainer.addView(view)
            }

        // The divider and the container follow the same isVisible flag and use GONE when hidden;
        // the container's children are rebuilt above even when it ends up hidden.
        if (drawerMenuState.navigationButtons.isVisible) {
            if (!webGamesDivider.isVisible) {
                webGamesDivider.visibility = View.VISIBLE
            }
        } else {
            if (!webGamesDivider.isGone) {
                webGamesDivider.visibility = View.GONE
            }
        }

        if (drawerMenuState.navigationButtons.isVisible) {
            if (!webGamesContainer.isVisible) {
                webGamesContainer.visibility = View.VISIBLE
            }
        } else {
            if (!webGamesContainer.isGone) {
                webGamesContainer.visibility = View.GONE
            }
        }

        // The restriction divider shows only when the restriction container is visible and the
        // menu is PRIMARY. It reads the container's current visibility, which this method does not
        // set.
        if (restrictionWidgetContainer.isVisible && drawerMenuState.type == DrawerMenuState.MenuType.PRIMARY) {
            if (!restrictionsDivider.isVisible) {
                restrictionsDivider.visibility = View.VISIBLE
            }
        } else if (!restrictionsDivider.isGone) {
            restrictionsDivider.visibility = View.GONE
        }


        updateRestrictionContainerPaddings(drawerMenuState.type)

        // The builder gets the type-change flag computed at the top of this method, the full state
        // and this fragment, and produces the list models from them.
        recyclerView.withModels(DrawerMenuModelsBuilder(isMenuTypeChange, drawerMenuState, this@DrawerFragment))
    }

    override fun acceptPolicy(policy: DrawerMenuItemPolicy) {
        // DrawerItemDescriptionConsumer callback; the policy goes straight to the view model.
        viewModel.onNewPolicy(policy = policy)
    }

    @VisibleForTesting
    internal fun onAccountInfoItemClick(text: String) {
        // Copies the text to the clipboard, labelled with the client-id string, then shows a
        // confirmation bar anchored to this fragment's view.
        requireContext().getClipboardManager().setPrimaryClip(
            ClipData.newPlainText(getString(R.string.drawer_account_section_client_id), text)
        )

        TextBottomBar.make(
            requireView(),
            getString(R.string.action_copied),
            0
        ).show()
    }

    @VisibleForTesting
    internal fun onIdentStatusClick() {
        identStatusAgent.openIdentLevelDescription()
    }

    @VisibleForTesting
    internal fun onGoToIdentClick() {
        identStatusAgent.openIdent()
    }

    @VisibleForTesting
    internal fun onDrawerItemClick(item: IDrawerItemWithPayloadVO) {

        // The payload is a function invoked at click time and may return null; in that case
        // openScreen only closes the drawer.
        val payload = item.payload.invoke()

        val openAsPrimary = item.itemType == DrawerMenuItemType.PRIMARY &&
                payload !is SettingsPayload && payload !is ResponsibleGamingPayload

        openScreen(payload, openAsPrimary)

    }

    @VisibleForTesting
    internal fun onEnterPromoCodeClick(item: IDrawerItemWithPayloadVO) {

        // The promo code screen opens as the primary root only when the clicked item is of type
        // PRIMARY.
        openScreen(
            BonusesPayloadV2(BonusesPayloadV2.ActionType.ACTION_ENTER_PROMO_CODE),
            item.itemType == DrawerMenuItemType.PRIMARY
        )
    }

    @VisibleForTesting
    internal fun onDrawerLoyaltyMenuItemClick(item: DrawerLoyaltyMenuItemVO) {

        // When the item carries a notice id, it is marked read first; the payload then always
        // opens as the primary root.
        item.noticeId?.let { viewModel.markPromoAsRead(noticeId = it) }

        val payload = item.payload.invoke()

        openScreen(payload, true)
    }

    @VisibleForTesting
    internal fun onDrawerThemeItemClicked(themeId: String) {
        // Delegates to themeManager with the hosting activity, so the new theme applies at
        // activity level.
        themeManager.setTheme(requireActivity(), themeId)
    }

    @VisibleForTesting
    internal fun onLogoutClick() {
        // The drawer closes before logout starts in the view model.
        drawerHostView.closeDrawer()
        viewModel.logout()
    }

    /**
     * Single navigation path. It closes the drawer first, even for a null payload, so a tap with
     * nothing to open still dismisses the drawer. forceAsPrimaryRoot routes with
     * ScreenConfig.primaryRoot; otherwise the router's default config is used.
     */
    internal fun openScreen(payload: BaseScreenPayload?, forceAsPrimaryRoot: Boolean = false) {
        drawerHostView.closeDrawer()

        if (payload == null) return

        if (forceAsPrimaryRoot) {
            router.openScreen(payload) { ScreenConfig.primaryRoot }
        } else {
            router.openScreen(payload)
        }
    }

    internal fun onWifiToggleChangeListener(isEnabled: Boolean){
        // The Wi-Fi download setting change is handed to the view model together with the hosting
        // activity.
        viewModel.handleOutgoingAutomaticDownloadOverWifiSettingChange(isEnabled, requireActivity())
    }

    internal fun onDownloadClickListener(appUpdateInfo: AppUpdateInfo) {
        // A manual download from the drawer passes wifiOnly = false, so it is not restricted to
        // Wi-Fi.
        viewModel.downloadAppUpdate(requireActivity(), appUpdateInfo, wifiOnly = false)
    }

    internal fun onInstallClickListener(apk: File) {
        // Installing a downloaded APK file is handed to the view model with the hosting activity.
        viewModel.handleUpdateInstall(requireActivity(), apk)
    }

    /**
     * Scans only the visible adapter positions for a holder whose itemView is a
     * DrawerAppUpdateWidget and returns the first match, or null. Without a LinearLayoutManager
     * both bounds fall back to 0, so only position 0 is checked.
     */
    private fun getTooltipAnchorViewHolder(): EpoxyViewHolder? {
        val tooltipHolder: EpoxyViewHolder? = null

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0

        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            // A position with no bound EpoxyViewHolder yields null here and fails the type check,
            // so the scan moves on.
            val itemHolder = recyclerView.findViewHolderForAdapterPosition(i) as? EpoxyViewHolder
            if (itemHolder?.itemView is DrawerAppUpdateWidget) {
                return itemHolder
            }

        }

        return tooltipHolder
    }

    /**
     * Positions the tooltip just above the update-widget row, or at the bottom of the bubble frame
     * when that row is not on screen. A holder whose binding position is NO_POSITION is dropped
     * because its view may no longer match the list. The anchor is captured now, but y is computed
     * in doOnLayout, once the tooltip's height is known.
     */
    internal fun updateDrawerTooltip() {

        val tooltipAnchorViewHolder = getTooltipAnchorViewHolder()?.takeIf { it.bindingAdapterPosition != RecyclerView.NO_POSITION }

        val tooltipAnchorView: View? = tooltipAnchorViewHolder?.itemView


        drawerTooltip.doOnLayout {

            // An 8dp overlap lets the tooltip sit slightly over the anchor row's top edge.
            val offsetBase = requireContext().dip(8)

            // Example with a 600px frame and a 100px tooltip: no anchor gives 500; an anchor top
            // of 300 with 8dp as 21px gives 300 - 100 + 21 = 221; an anchor top of 650 gives 571,
            // clamped below to 500, so the tooltip never extends past the frame.
            val yOffset = if (tooltipAnchorView == null) {
                frameLayoutWithBubbles.height - drawerTooltip.height
            } else {
                tooltipAnchorView.top - drawerTooltip.measuredHeight + offsetBase
            }

            drawerTooltip.y = yOffset
                .coerceAtMost(frameLayoutWithBubbles.height - drawerTooltip.height)
                .toFloat()
        }
    }

    /**
     * Positions the profit bubble under whichever balance widget is visible, checking the default
     * one first, and returns without changes when neither is visible. It then reports the bubble's
     * current visibility to the view model.
     */
    internal fun showTotalBetsProfitBubble() {
        val drawerHeaderDefaultBalanceWidget =
            drawerHeaderTopWidget.findViewById<DrawerHeaderBalanceWidget>(R.id.default_balance_widget)

        val drawerHeaderZeroBalanceWidget =
            drawerHeaderTopWidget.findViewById<DrawerHeaderZeroBalanceWidget>(R.id.zero_balance_widget)

        val totalBetsProfitContainer = if (drawerHeaderDefaultBalanceWidget.isVisible) {

            drawerHeaderDefaultBalanceWidget.findViewById<LinearLayout>(R.id.total_bets_profit_container)

        } else if (drawerHeaderZeroBalanceWidget.isVisible) {

            drawerHeaderZeroBalanceWidget.findViewById<LinearLayout>(R.id.total_bets_profit_container)

        } else {
            return
        }

        // measure(0, 0) passes UNSPECIFIED specs; the left and bottom read below come from the
        // last layout pass, not from this measure.
        totalBetsProfitContainer.measure(0, 0)

        // The tail offset is the container's left minus 9dp, floored at 0. For example, a left of
        // 20px with 9dp as 27px gives 0 rather than -7.
        drawerTotalBetsProfitBubble.tailSpacing = (
                totalBetsProfitContainer.left - drawerTotalBetsProfitBubble.dip(9)
                ).coerceAtLeast(0)
        // Places the bubble 19dp (16 + 3) below the container's bottom edge.
        drawerTotalBetsProfitBubble.y =
            totalBetsProfitContainer.bottom.toFloat() + drawerTotalBetsProfitBubble.dip(16) + drawerTotalBetsProfitBubble.dip(3)

        viewModel.updateTotalBetsProfitBubbleState(isVisible = drawerTotalBetsProfitBubble.isVisible)

    }

    /**
     * Does nothing while the bubble is hidden; otherwise it reports the bubble as visible to the
     * view model, the same call that showTotalBetsProfitBubble makes.
     */
    internal fun tryToHideTotalBetsProfitBubble() {
        if (drawerTotalBetsProfitBubble.isVisible) {
            viewModel.updateTotalBetsProfitBubbleState(isVisible = true)
        }
    }

/**
 * Changes the top padding only while the container is visible: 8dp for PRIMARY, 4dp for ACCOUNT,
 * and untouched for other menu types. The other padding sides keep their current values.
 */
private fun updateRestrictionContainerPaddings(menuType: DrawerMenuState.MenuType) {
    val context = restrictionWidgetContainer.context
    if (restrictionWidgetContainer.isVisible) {
        when (menuType) {
            DrawerMenuState.MenuType.PRIMARY -> {
                restrictionWidgetContainer.updatePadding(
                    top = context.dip(8)
                )
            }

            DrawerMenuState.MenuType.ACCOUNT -> {
                restrictionWidgetContainer.updatePadding(
                    top = context.dip(4)
                )
            }

            else -> {}
        }
    }
}


}
