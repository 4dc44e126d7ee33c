/*
 * Builds the superexpress screen: it inflates the layout, wires the tab bar, unauthorized
 * controls, bet bottom sheet and restriction widgets, and renders the view model's item list with
 * an Epoxy builder. One view model instance is cast to several delegate interfaces, and each
 * widget delegate talks to it through one of them. createUi must run before setupUi, because
 * setupUi and updateItems read the lateinit widget fields it assigns. Each incoming item list
 * decides whether the bet sheet is shown. The sheet's suggested offset then becomes the list's
 * bottom padding.
 */
package com.meldalor.superexpress.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.superexpress.impl.R
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.ui.data.SuperexpressProblemStateAction
import com.meldalor.superexpress.impl.fon.ui.delegate.BottomSheetSuperexpressBetViewDelegate
import com.meldalor.superexpress.impl.fon.ui.delegate.IBottomSheetSuperexpressBetVMDelegate
import com.meldalor.superexpress.impl.fon.ui.delegate.IBottomSheetSuperexpressBetViewDelegate
import com.meldalor.superexpress.impl.fon.ui.viewmodel.ISuperexpressViewModel
import com.meldalor.superexpress.impl.fon.ui.viewmodel.SuperexpressViewModel
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetBottomSheet
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsViewDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.widget.UnauthorizedControlsWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class SuperexpressFragment : Hilt_SuperexpressFragment() {

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the screen gets no input state from its
         * caller.
         */
        fun instantiate() = SuperexpressFragment()
    }

    @Inject
    lateinit var tabbarViewDelegate: ITabbarViewDelegate

    @Inject
    lateinit var taxInfoViewDelegate: ITaxInfoViewDelegate

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var drawerHostView: IDrawerHostView

    /**
     * Each of these is assigned only in createUi, so touching it earlier throws.
     */
    private lateinit var bottomStickyContainer: ViewGroup
    private lateinit var betBottomSheetWidget: SuperexpressBetBottomSheet
    private lateinit var unauthorizedControlsWidget: UnauthorizedControlsWidget
    private lateinit var restrictionWidgetContainer: RestrictionWidgetContainer
    private lateinit var tabbarWidget: TabbarWidget

    /**
     * These are built in setupUi before the items observer is registered, which matters because
     * updateItems calls betBottomSheetDelegate.
     */
    private lateinit var betBottomSheetDelegate: IBottomSheetSuperexpressBetViewDelegate
    private lateinit var unauthorizedControlsViewDelegate: IUnauthorizedControlsViewDelegate
    private lateinit var itemsRv: StickyHeaderEpoxyRecyclerView

    @Inject
    lateinit var clock: IClock

    override val viewModelClass: KClass<SuperexpressViewModel>
        get() = SuperexpressViewModel::class

    override val isCanShowUnauthorizedControls: Boolean = true

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_superexpress, container, false).apply {
            itemsRv = findViewById(R.id.items_rv)
            bottomStickyContainer = findViewById(R.id.bottom_sticky_container)
            betBottomSheetWidget = findViewById(R.id.bet_bottom_sheet_widget)
            unauthorizedControlsWidget = findViewById(R.id.unauthorized_controls_widget)
            restrictionWidgetContainer = findViewById(R.id.restriction_widget_container)
            tabbarWidget = findViewById(R.id.tabbar)
        }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Each cast of viewModel here and below throws ClassCastException at setup if the view
        // model does not implement that interface.
        tabbarViewDelegate.setUp(
            widget = tabbarWidget,
            router = router,
            drawerHostView = drawerHostView,
            preselectedTab = ITabbarViewDelegate.Tab.SUPEREXPRESS,
            viewLifecycleOwner = viewLifecycleOwner,
            tabbarVMDelegate = viewModel as ITabbarVMDelegate
        )

        // Converts 80 dp to pixels, for example 240 px at density 3, and passes it as the controls
        // widget height.
        val bottomMargin = requireContext().dip(80)
        unauthorizedControlsViewDelegate = UnauthorizedControlsViewDelegate(
            vmDelegate = viewModel as IUnauthorizedControlsVMDelegate,
            widget = unauthorizedControlsWidget,
            router = router,
            lifecycleOwner = viewLifecycleOwner,
            controlsWidgetHeight = bottomMargin,
            container = view as ViewGroup
        ).apply {
            // Visibility follows isCanShowUnauthorizedControls, which this class fixes to true.
            setControlsVisibility(isCanShowUnauthorizedControls)
        }

        betBottomSheetDelegate = BottomSheetSuperexpressBetViewDelegate(
            router = router,
            vmDelegate = viewModel as IBottomSheetSuperexpressBetVMDelegate,
            betBottomSheet = betBottomSheetWidget
        ).apply {
            // Observation is bound to the view lifecycle rather than the fragment's, so sheet
            // updates stop with the view.
            observe(viewLifecycleOwner)
        }

        // Restriction results for betting are pushed straight into the bet sheet through
        // updateBetRestriction.
        restrictionAgent.setup(
            restrictionPredicate = LimitationsUtil::isLimitationShownForBetting,
            router = router,
            role = ScreenRole.Modal(),
            restrictionCallback = betBottomSheetWidget::updateBetRestriction
        )
        // The sheet and the standalone container get the same setup: any non-null limitation state
        // passes the filter and is always shown.
        restrictionAgent.setupRestrictionWidget(
            restrictionWidgetContainerHost = betBottomSheetWidget,
            limitationStateFilter = { it != null },
            shouldShowRestriction = { true }
        )
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidgetContainer,
            limitationStateFilter = { it != null },
            shouldShowRestriction = { true }
        )

        // The bottom padding tracks the sheet, so an offset of 300 px gives 300 px of padding and
        // the last items stay above the sheet.
        betBottomSheetDelegate.suggestedOffsetForUnderlyingView.observe(viewLifecycleOwner) { offset ->
            itemsRv.setPadding(0, 0, 0, offset)
        }

        (viewModel as ISuperexpressViewModel).items.observe(viewLifecycleOwner) { items ->
            updateItems(items)
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        // The bet sheet is hidden while a problem state is displayed
        val problemState = items.firstOrNull { it is ProblemStateVO }
        // A ProblemStateVO anywhere in the list counts, not only at the top, and an empty list
        // shows the sheet.
        if (problemState != null) {
            betBottomSheetDelegate.hideBetBottomSheet()
        } else {
            betBottomSheetDelegate.showBottomSheet()
        }
        // The builder gets this fragment as well as the items.
        itemsRv.withModelsSupportingSticky(SuperexpressItemsBuilder(items, this))
    }

    fun onProblemStateButtonClick(vo: ProblemStateVO) {
        // Tags other than ACTION_GO_POPULARS are ignored.
        when (vo.tag) {
            SuperexpressProblemStateAction.ACTION_GO_POPULARS ->
                router.openScreen(TopPayload())
        }
    }

    fun onInfoClick(url: String) {
        // The URL is passed unchanged to an internal web screen.
        router.openScreen(WebPayload.internal(url))
    }

    /**
     * The view model toggles the quote, so a second click with the same id flips it back.
     */
    fun onQuoteClickListener(quoteId: CompositeQuoteId) {
        (viewModel as ISuperexpressViewModel).toggleQuote(quoteId)
    }
}
