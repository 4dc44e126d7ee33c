/*
 * Shows the Superexpress outcomes screen: an app bar with an info header, an Epoxy list of
 * tournaments and games, a bet bottom sheet and a restriction widget. createUi inflates the
 * layout, binds every view field and builds the bottom sheet delegate, and setupUi then attaches
 * coordinator behaviors and observers, so setupUi depends on createUi having run first. The view
 * model's listItems drive the list, and infoState drives the header and whether the app bar is
 * shown. The updateInterval stream moves the timer indicator and triggers silent refetches. The
 * ceilingViewProvider it writes to is created in getDefaultScreenAppearance, so that call must
 * come before the first interval update.
 */
package com.meldalor.superexpress.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.contract.TimerIndicatorCeilingViewProvider
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.ui.delegate.BottomSheetSuperexpressBetViewDelegate
import com.meldalor.betting2.ui.delegate.IBottomSheetSuperexpressBetViewDelegate
import com.meldalor.betting2.ui.widget.SuperexpressBetBottomSheet
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptyStateEpoxyModel_
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItem.Feature
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy.PickNew
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.view.IRestrictionView
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.widget.RestrictionWidget
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelectionMode
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.ui.data.SuperexpressOutcomesPayload
import com.meldalor.superexpress.ui.holder.outcomes.SuperexpressGameEpoxyModel_
import com.meldalor.superexpress.ui.holder.outcomes.SuperexpressGameVO
import com.meldalor.superexpress.ui.holder.outcomes.SuperexpressTournamentEpoxyModel_
import com.meldalor.superexpress.ui.holder.outcomes.SuperexpressTournamentVO
import com.meldalor.superexpress.ui.view.behavior.AppBarBottomSheetBehavior
import com.meldalor.superexpress.ui.view.behavior.BehaviorPaddingHelper
import com.meldalor.superexpress.ui.view.behavior.DefaultCoordinatorBehavior
import com.meldalor.superexpress.ui.viewmodel.ISuperexpressOutcomesViewModel
import com.meldalor.superexpress.ui.widget.header.SuperexpressInfoWidget
import com.solrerix.ui.core.common.ext.setCoordinatorBehavior
import com.meldalor.web.ui.data.WebPayload
import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

class SuperexpressOutcomesFragment : BaseFragment<ISuperexpressOutcomesViewModel>(),
    IRestrictionView {

    /**
     * Injected before createUi, which passes it to the header widget's init.
     */
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var restrictionNavigatorHandler: IRestrictionNavigationHandler

    /**
     * Assigned in createUi from the layout and exposed through IRestrictionView for
     * bindRestriction.
     */
    override lateinit var restrictionWidget: RestrictionWidget
    /**
     * Starts holding a PickNew for the Superexpress drawer feature, the same policy the embedded
     * web screen receives in openSuperexpressUrl.
     */
    override val drawerMenuItemPolicy = MutableLiveData<PickNew>(
        PickNew(DrawerMenuItem.Feature.Superexpress)
    )

    /**
     * Computed once, on first access, and then reused; instantiate stores the payload in the
     * arguments under the key "payload".
     */
    val payload: SuperexpressOutcomesPayload by lazy(
        SuperexpressOutcomesFragmentSpecialInlinedGetPayloadClosure(this)
    )

    /**
     * This and the other view fields below are lateinit and set in createUi, so any access before
     * the view is created throws.
     */
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var recycler: EpoxyRecyclerView
    private lateinit var headerInfoWidget: SuperexpressInfoWidget
    private lateinit var betBottomSheet: SuperexpressBetBottomSheet

    private lateinit var betBottomSheetDelegate: IBottomSheetSuperexpressBetViewDelegate
    /**
     * Set in getDefaultScreenAppearance rather than createUi, and read by the updateInterval
     * observer in setupUi.
     */
    private lateinit var ceilingViewProvider: TimerIndicatorCeilingViewProvider

    /**
     * The custom title is only supplied for an autobet coupon; otherwise it is null and only the
     * plain title is used.
     */
    override fun toolbarParams(): ToolbarParams {
        val title = createToolbarTitle()

        val customTitle = if (payload.autobetCoupon != null) {
            MutableLiveData<StringVO>(StringVO.Resource(R.string.superexpress_autobet_title))
        } else null

        return ToolbarParams(title, customTitle)
    }

    /**
     * Prefers the payload's own drawingNumber, then the coupon's. For example, drawing number 57
     * is formatted into the outcome-number string, and when neither number is present the section
     * name is used.
     */
    private fun createToolbarTitle(): String =
        (payload.drawingNumber ?: payload.autobetCoupon?.drawingNumber)?.let {
            getString(R.string.superexpress_history_outcome_number).format(it)
        } ?: getString(R.string.section_superexpress)

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.f_superexpress_outcomes, container, false)
        appBarLayout = view.findViewById(R.id.f_superexpress_app_bar)
        recycler = view.findViewById(R.id.recycler_view)
        headerInfoWidget = view.findViewById(R.id.header_info_widget)
        restrictionWidget = view.findViewById(R.id.restriction_widget)
        betBottomSheet = view.findViewById(R.id.bet_bottom_sheet_widget)

        headerInfoWidget.init(currencyFormatter)
        recycler.run {
            setHasFixedSize(true)
            // With the item animator removed, each list rebuild from updateItems is applied
            // without change animations.
            itemAnimator = null
            // The decoration gets 48 dip converted to pixels for the current display density.
            addItemDecoration(SuperexpressOutcomesFragmentCreateUiClosure(requireContext().dip(48)))
        }

        betBottomSheetDelegate = BottomSheetSuperexpressBetViewDelegate(
            router = router,
            vmDelegate = viewModel,
            betBottomSheet = betBottomSheet
        )
        // Bound to the view lifecycle, so the delegate stops observing when this view is
        // destroyed.
        betBottomSheetDelegate.observe(viewLifecycleOwner)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        setupSuperexpressBetPlacingAndRestriction()
        // Only a true value acts, hiding the betting UI and the app bar; nothing here restores
        // them on false.
        viewModel.isPlaceholderShown.observe(viewLifecycleOwner) { isShown ->
            if (isShown) {
                betBottomSheetDelegate.hideBettingUi()
                if (!appBarLayout.isGone) {
                    appBarLayout.visibility = View.GONE
                }
            }
        }
        viewModel.listItems.observe(viewLifecycleOwner, ::updateItems)
        // Read once at setup. If the value is true or still null, the timer, header, suggestion
        // and padding observers are never registered for this view.
        if (viewModel.isPlaceholderShown.value == false) {
            viewModel.updateInterval.observe(viewLifecycleOwner) {
                ceilingViewProvider.timerIndicator.setProgress(it.percent)

                // A timer-driven refetch passes false, while the retry button passes true.
                if (it.requiresDataUpdate) {
                    viewModel.fetchData(false)
                }
            }
            viewModel.infoState.observe(viewLifecycleOwner, ::renderInfoHeader)
            // This and the next observer set recycler padding alongside the BehaviorPaddingHelper
            // handler; this one resets the left, top and right padding to zero.
            viewModel.showBetSuggestion.observe(viewLifecycleOwner, SuperexpressOutcomesFragmentSetupUiClosure5(this))
            betBottomSheetDelegate.suggestedOffsetForUnderlyingView.observe(
                viewLifecycleOwner,
                { recycler.setPadding(0, 0, 0, it) }
            )
        }
    }

    /**
     * Rebuilds the whole model set on every emission. Loading, empty and problem rows use fixed
     * ids, while the other rows take the item's own id. Item types not matched below are skipped.
     */
    private fun updateItems(items: List<IViewObject>) {
        recycler.withModels {
            for (item in items) {
                when (item) {
                    is LoadingVO -> {
                        LoadingEpoxyModel_()
                            .id("loading")
                            .addTo(this)
                    }
                    is EmptyStateVO -> {
                        EmptyStateEpoxyModel_()
                            .id("empty_screen")
                            .viewObject(item)
                            .addTo(this)
                    }
                    is ProblemStateVO -> {
                        ProblemStateEpoxyModel_()
                            .id("problem")
                            .viewObject(item)
                            .onRetryCallback(SuperexpressOutcomesFragmentUpdateItemsClosure1x1x1(this@SuperexpressOutcomesFragment))
                            .addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .addTo(this)
                    }
                    is SuperexpressTournamentVO -> {
                        SuperexpressTournamentEpoxyModel_()
                            .id(item.id)
                            .viewObject(item)
                            .addTo(this)
                    }
                    is SuperexpressGameVO -> {
                        SuperexpressGameEpoxyModel_()
                            .id(item.id)
                            .viewObject(item)
                            .onClickListener(SuperexpressOutcomesFragmentUpdateItemsClosure1x1x2(this@SuperexpressOutcomesFragment))
                            .addTo(this)
                    }
                }
            }
        }
    }

    /**
     * Loading leaves the header as it is. Error hides the app bar only when the header widget is
     * gone or invisible, so a header that is already shown survives an error.
     */
    private fun renderInfoHeader(infoState: SuperexpressInfoState) {
        when (infoState) {
            SuperexpressInfoState.Loading -> {
            } // ignore
            is SuperexpressInfoState.Error -> {
                if (headerInfoWidget.visibility == View.GONE || headerInfoWidget.visibility == View.INVISIBLE) {
                    if (!appBarLayout.isGone) {
                        appBarLayout.visibility = View.GONE
                    }
                }
            }
            is SuperexpressInfoState.Data -> {
                // The listener captures this state's URL and is replaced on each Data emission.
                headerInfoWidget.onInfoClickListener = {
                    openSuperexpressUrl(infoState.item.infoUrl)
                }
                headerInfoWidget.acceptState(infoState.item)
                if (!appBarLayout.isVisible) {
                    appBarLayout.visibility = View.VISIBLE
                }
                if (!headerInfoWidget.isVisible) {
                    headerInfoWidget.visibility = View.VISIBLE
                }
            }
            is SuperexpressInfoState.NotExist -> {
                if (!appBarLayout.isGone) {
                    appBarLayout.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    internal fun onQuoteClickListener(position: Int, selection: SuperexpressGameSelection) {
        // The view model toggles the outcome at the given list position.
        viewModel.toggleOutcome(position, selection)
    }

    private fun openSuperexpressUrl(url: String) {
        // Opens the info URL as an embedded web screen, titled with the Superexpress section name.
        router.openScreen(
            screenPayload = WebPayload(
                url = url,
                title = getString(R.string.section_superexpress),
                drawerMenuItemPolicy = PickNew(Feature.Superexpress),
                isEmbedded = true
            )
        )
    }

    internal fun onRetryClickListener() {
        viewModel.fetchData(true)
    }

    override fun composeBackstackMessage(): Bundle {
        // The bundle delivered on back navigation is built entirely by the view model.
        return viewModel.createResult()
    }

    /**
     * A new provider is created on each call and stored in ceilingViewProvider before the status
     * bar is made transparent with that ceiling view. Only the base appearance's status bar
     * setting is replaced.
     */
    override fun getDefaultScreenAppearance() =
        TimerIndicatorCeilingViewProvider().also { ceilingViewProvider = it }.let {
            super.getDefaultScreenAppearance().copy(
                statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView(it)
            )
        }

    private fun setupSuperexpressBetPlacingAndRestriction() {
        val appBarBottomSheetBehavior = AppBarBottomSheetBehavior()
        // Attached before BehaviorPaddingHelper registers its behavior on the recycler.
        appBarLayout.setCoordinatorBehavior(appBarBottomSheetBehavior)

        // when bet bottom sheet is opening/closing we increase/decrease bottom padding of recycler
        BehaviorPaddingHelper(
            child = recycler,
            childBehavior = DefaultCoordinatorBehavior(),
            paddingViewDependencies = setOf(restrictionWidget, betBottomSheet),
            onNewPaddingHandler = { offset ->
                recycler.setPadding(
                    recycler.paddingLeft,
                    recycler.paddingTop,
                    recycler.paddingRight,
                    offset
                )
            }
        ).register()

        // Bound to the view lifecycle so the restriction observers end with the view.
        bindRestriction(
            lifecycleOwner = viewLifecycleOwner,
            restrictionNavigationHandler = restrictionNavigatorHandler,
            router = router
        )
    }

    internal fun changeModeToBetting() {
        // dialog may be null, in which case nothing is dismissed.
        dialog?.dismiss()
        // The mode switches to MULTI_CHOICE before the suggestion is accepted.
        viewModel.setSelectionMode(SuperexpressGameSelectionMode.MULTI_CHOICE)
        viewModel.acceptBetSuggestion()
    }

    /**
     * Both the restriction presentation and the restriction interaction are served by the same
     * view model.
     */
    override val restrictionPresentation: IRestrictionUC.Presentation get() = viewModel
    override val restrictionInteraction: IRestrictionUC.Interaction get() = viewModel
    override val restrictionPredicate: (LimitationVO) -> Boolean
        get() = SuperexpressOutcomesFragmentRestrictionPredicateClosure(LimitationsUtil)
    /**
     * Only read and dismissed here, in changeModeToBetting.
     */
    internal var dialog: IDialog? = null

    companion object {
        /**
         * The payload goes into the arguments bundle under "payload".
         */
        fun instantiate(payload: SuperexpressOutcomesPayload): SuperexpressOutcomesFragment {
            return SuperexpressOutcomesFragment().apply {
                arguments = bundleOf("payload" to payload)
            }
        }
    }
}
