/*
 * Shows a modal World Cup schedule screen. It binds a title and subtitle, renders view-model state
 * into a sticky-header epoxy list, and wires the betting bottom sheet, coupon bar, fast-bet bar,
 * unauthorized-controls widget and footer to one shared viewModel. createUi looks up the views and
 * configures the restriction agent. setupUi reads those lateinit fields, so it needs createUi to
 * have run first; it subscribes to state and routing events and builds the delegates. The bottom
 * sheet's suggested offset becomes the list's bottom padding.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.worldcup.api.ui.data.WorldCupScheduleDetailsPayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupScheduleDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupScheduleDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterWidget
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO
import com.meldalor.betting.impl.ui.delegate.BottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetViewDelegate
import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.impl.ui.widget.CouponModeBar
import com.meldalor.betting.impl.ui.widget.FastBetBarWidget
import com.meldalor.betting.impl.ui.widget.factory.FonApplyChangesOverlayWidgetController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyRecyclerView
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class WorldCupScheduleDetailsFragment : Hilt_WorldCupScheduleDetailsFragment(),
    IUnauthorizedControlsHost {

    companion object {

        /**
         * Create the fragment through this method so the payload delegate below has a stored
         * payload to read.
         */
        fun instantiate(payload: WorldCupScheduleDetailsPayload): WorldCupScheduleDetailsFragment =
            WorldCupScheduleDetailsFragment().addPayload(payload)
    }

    /**
     * Reads back the payload attached by instantiate; createUi uses it for the initial subtitle.
     */
    val payload: WorldCupScheduleDetailsPayload by getPayload()

    /**
     * Assigned in setupUi. Its internal visibility lets module code that receives this fragment,
     * such as the item builders, reach it.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    @Inject
    lateinit var clock: IClock

    /**
     * Starts with the payload subtitle and is overwritten by each Schedule state.
     */
    private lateinit var subtitle: TextView

    /**
     * Its bottom padding follows the bet bottom sheet offset, so the last rows can scroll clear of
     * the sheet.
     */
    internal lateinit var epoxy: StickyHeaderEpoxyRecyclerView

    private lateinit var betBottomSheet: BetBottomSheet
    private lateinit var couponModeBar: CouponModeBar
    private lateinit var fastBetBarWidget: FastBetBarWidget
    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    @Inject
    lateinit var systemPushSettingsDialogViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var marginUpdater: IUnauthorizedControlsNeighborsMarginUpdater
    @Inject
    lateinit var intentHandler: IIntentHandler

    private lateinit var betBottomSheetDelegate: IBottomSheetBetViewDelegate

    private lateinit var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate

    private lateinit var filters: WorldCupOverviewFilterWidget

    /**
     * Starts true for a fresh fragment instance and is internal, so module code holding the
     * fragment can read or reset it.
     */
    internal var isFirstLoad = true


    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false because the returned view is handed back to the caller
        // to attach.
        val view = inflater.inflate(R.layout.f_world_cup_schedule_delails, container, false)

        val title = view.findViewById<TextView>(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        val closeButton = view.findViewById<ImageView>(R.id.close_button)

        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)
        couponModeBar = view.findViewById(R.id.coupon_mode_bar)
        fastBetBarWidget = view.findViewById(R.id.fast_bet_bar_widget)
        unauthorizedControlsWidget = view.findViewById(R.id.unauthorized_controls_widget)
        filters = view.findViewById(R.id.filter_rv)
        epoxy = view.findViewById(R.id.epoxy_rv)

        // Closing only pops the router; nothing is saved first.
        closeButton.setOnClickListener {
            router.back()
        }

        title.text = resources.getText(R.string.worldcup_overview_schedule_title)
        subtitle.text = payload.subtitle

        // Needs betBottomSheet assigned beforehand, because the restriction callback wraps that
        // widget to update it. The screen is declared to the agent as a modal.
        restrictionAgent.setup(
            LimitationShownReference(LimitationsUtil),
            router,
            ScreenRole.Modal(),
            restrictionCallback = BetRestrictionUpdater(betBottomSheet),
        )

        // Registers the bottom sheet as the widget that shows restrictions, using the given
        // limitation filter and check.
        restrictionAgent.setupRestrictionWidget(
            betBottomSheet,
            NotNullLimitationFilter,
            AlwaysTrueCheck,
        )

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        (viewModel as IWorldCupScheduleDetailsViewModel)
            .state
            .observe(viewLifecycleOwner) { updateState(it) }

        // 80 dp is converted to pixels for the controls height. Casting the root to ViewGroup
        // throws if the layout root is not a ViewGroup.
        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            vmDelegate = viewModel,
            widget = unauthorizedControlsWidget,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
            controlsWidgetHeight = requireContext().dip(80),
            container = view as ViewGroup
        )
        // Initial visibility comes from the host's isCanShowUnauthorizedControls flag.
        unauthorizedControlsViewDelegate.setControlsVisibility(isCanShowUnauthorizedControls)

        // The second, positional argument is passed as null. The delegate shares viewModel, router
        // and lifecycle with the other delegates.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel,
            null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )

        // Built after unauthorizedControlsViewDelegate because it takes that delegate as an
        // argument. The apply-changes overlay exists only when the activity implements
        // HasOverlayContainer and returns a container; otherwise it is null.
        betBottomSheetDelegate = BottomSheetBetViewDelegate(
            router = router,
            vmDelegate = viewModel,
            couponModeBar = couponModeBar,
            betBottomSheet = betBottomSheet,
            makeDepositWidget = null,
            fastBetBarWidget = fastBetBarWidget,
            restrictionWidget = null,
            unauthorizedControlsWidget = unauthorizedControlsWidget,
            appBarLayout = null,
            applyChangesOverlayWidgetController = (requireActivity() as? HasOverlayContainer)?.getOverlayContainer()?.let {
                FonApplyChangesOverlayWidgetController(
                    it
                )
            },
            inAppMessagingPopupsUC = null,
            taxInfoViewDelegate = taxInfoViewDelegate,
            unauthorizedControlsViewDelegate = unauthorizedControlsViewDelegate,
            signUpVMDelegate = viewModel,
            systemPushSettingsDialogViewDelegate = systemPushSettingsDialogViewDelegate
        )

        // Starts the delegate's observers, tied to the view lifecycle so they stop when the view
        // is destroyed.
        betBottomSheetDelegate.observe(viewLifecycleOwner)
        // Only the coupon mode bar gets its margin adjusted around the unauthorized controls.
        marginUpdater.setUpdatableViews(listOf(couponModeBar))

        // Close this screen before opening the requested one
        (viewModel as IWorldCupScheduleDetailsViewModel)
            .routingEvent
            .observe(viewLifecycleOwner) {
                router.back()
                router.openScreen(it)
            }

        // Replaces all padding. For example, an offset of 240 px gives padding (0, 0, 0, 240),
        // which clears any left, top or right padding from the layout.
        betBottomSheetDelegate.suggestedOffsetForUnderlyingView.observe(viewLifecycleOwner) {
            epoxy.setPadding(0, 0, 0, it)
        }
    }

    /**
     * Single entry point for every state emission from the view model.
     */
    private fun updateState(state: IViewObject) {
        updateItems(state)
    }

    /**
     * Dispatches on type. A Schedule fills the subtitle, filters and sticky list, while other
     * WorldCupOverviewVO subtypes are ignored. ProblemStateVO and SponsorLoadingVO each replace
     * the list with their own builder. Anything else returns and leaves the current list
     * untouched.
     */
    private fun updateItems(item: IViewObject) {
        if (item is WorldCupOverviewVO) {
            when (item) {
                is WorldCupOverviewVO.Schedule -> {
                    // When the fragment has no context, the let yields null and the subtitle is
                    // set to null.
                    subtitle.text = context?.let { item.subtitle.get(it) }
                    filters.setViewObject(item.worldCupScheduleVO.filter)
                    // Reassigned on every Schedule state. A selection is forwarded to the view
                    // model, which is expected to emit a new state.
                    filters.onItemSelectedListener = (viewModel as IWorldCupScheduleDetailsViewModel)::selectFilter
                    // Passes the fragment itself so the builder can reach its internal members.
                    epoxy.withModelsSupportingSticky(
                        ScheduleItemsBuilder(item, this)
                    )
                }
                else -> {}
            }
        } else {
            when (item) {
                is ProblemStateVO -> epoxy.withModels(ProblemStateBuilder(item))
                is SponsorLoadingVO -> epoxy.withModels(WorldCupScheduleDetailsFragmentUpdateItems5(item))
                else -> return
            }
        }
    }

    /**
     * Calling this before setupUi assigns the delegate throws
     * UninitializedPropertyAccessException, since the field is lateinit.
     */
    override fun addControlsHeightChangeListener(listener: (height: Int) -> Unit) =
        unauthorizedControlsViewDelegate.addControlsHeightChangeListener(listener)

    override fun removeControlsHeightChangeListener(listener: (height: Int) -> Unit) =
        unauthorizedControlsViewDelegate.removeControlsHeightChangeListener(listener)

    /**
     * The casts in setupUi and updateItems rely on the created instance implementing
     * IWorldCupScheduleDetailsViewModel; otherwise they throw ClassCastException.
     */
    override val viewModelClass: KClass<out ViewModel> get() = WorldCupScheduleDetailsViewModel::class
}
