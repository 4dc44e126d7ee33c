/*
 * Shows the Superexpress history screen: an info header, a paged Epoxy list of coupons, a
 * restriction widget and dialogs, all driven by LiveData from ISuperexpressHistoryViewModel.
 * createUi inflates the layout and fills the lateinit view fields, and setupUi then subscribes to
 * the view model, so createUi must run first. The update-interval observer reads
 * ceilingViewProvider, which only getDefaultScreenAppearance assigns, so that call must come
 * before the first emission. Every dialog goes through the single dialog field, and each show path
 * dismisses the previous one before replacing it. Clicks on list items and the header go back to
 * the view model as UI events or to the router as screen payloads.
 */
package com.meldalor.superexpress.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.ui.contract.TimerIndicatorCeilingViewProvider
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.listener.recyclerview.ProgressBarItemAppearanceListener
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.view.IRestrictionView
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import com.meldalor.restriction.ui.widget.RestrictionWidget
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.superexpress.domain.autobet.event.InternalSuperexpressAutobetEvent
import com.meldalor.superexpress.domain.history.event.InternalSuperexpressHistoryEvent
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload
import com.meldalor.superexpress.ui.data.SuperexpressInterchangePayload
import com.meldalor.superexpress.ui.data.SuperexpressOutcomesPayload
import com.meldalor.superexpress.ui.dialogcreator.SuperexpressHistoryCreator
import com.meldalor.superexpress.ui.dialogcreator.SuperexpressHistoryDetailCreator
import com.meldalor.superexpress.ui.view.behavior.helper.BottomPaddingHelper
import com.meldalor.superexpress.ui.viewmodel.ISuperexpressHistoryViewModel
import com.meldalor.superexpress.ui.widget.header.SuperexpressEmptyInfoWidget
import com.meldalor.superexpress.ui.widget.header.SuperexpressInfoWidget
import com.meldalor.web.ui.data.WebPayload
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * Many members are internal instead of private so that list models and helpers in the same module
 * can reach the recycler, the dialog slot and the click handlers.
 */
class SuperexpressHistoryFragment : BaseFragment<ISuperexpressHistoryViewModel>() {

    private lateinit var emptyTopDivider: View
    private lateinit var headerInfoWidget: SuperexpressInfoWidget
    private lateinit var headerEmptyInfoWidget: SuperexpressEmptyInfoWidget
    private lateinit var chooseOutcomesWidget: MaterialButton
    internal lateinit var recycler: EpoxyRecyclerView
    internal lateinit var loadingAppearanceListener: ProgressBarItemAppearanceListener
    private lateinit var restrictionWidgetView: RestrictionWidget

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var restrictionNavigatorHandler: IRestrictionNavigationHandler

    /**
     * Built on first access by the given lazy initializer; instantiate stores the payload in the
     * arguments under the "payload" key.
     */
    val payload: SuperexpressHistoryPayload by lazy(SuperexpressHistoryFragmentSpecialInlinedGetPayloadClosure(this))
    /**
     * Holds at most one open dialog; each dialog-showing method dismisses the current one first,
     * so dialogs never stack.
     */
    internal var dialog: IDialog? = null
    /**
     * Assigned in getDefaultScreenAppearance; reading it in the updateInterval observer before
     * that call would throw UninitializedPropertyAccessException.
     */
    internal lateinit var ceilingViewProvider: TimerIndicatorCeilingViewProvider
    private lateinit var restrictionView: IRestrictionView

    /**
     * Keeps the drawer's Superexpress feature item selected while this screen is shown.
     */
    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy.PickNew>(
        DrawerMenuItemPolicy.PickNew(
            DrawerMenuItem.Feature.Superexpress
        )
    )

    override fun toolbarParams() = ToolbarParams(getString(R.string.section_superexpress))

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the inflated view is returned to the base fragment, which
        // attaches it.
        val view = inflater.inflate(R.layout.f_superexpress_history, container, false)
        emptyTopDivider = view.findViewById(R.id.empty_top_divider)
        headerInfoWidget = view.findViewById(R.id.header_info_widget)
        headerEmptyInfoWidget = view.findViewById(R.id.header_empty_info_widget)
        chooseOutcomesWidget = view.findViewById(R.id.choose_outcomes_button)
        recycler = view.findViewById(R.id.recycler)
        // One widget serves two roles: the raw view is kept for padding, and the RestrictionView
        // wrapper is what setupUi binds.
        view.findViewById<RestrictionWidget>(R.id.restriction_widget).also {
            restrictionWidgetView = it
            restrictionView = RestrictionView(it)
        }

        // The header is given the injected formatter before any Data state can reach acceptState,
        // so injection must finish before createUi.
        headerInfoWidget.init(currencyFormatter)
        // Predictive item animations are turned off for this list's layout manager.
        val layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        // Fires onLoadingItemAppear when the progress item scrolls into view, which asks the view
        // model for the next page.
        loadingAppearanceListener = ProgressBarItemAppearanceListener(recycler, ::onLoadingItemAppear)
        // Declares that the recycler's own size does not change when its contents change.
        recycler.setHasFixedSize(true)
        recycler.layoutManager = layoutManager
        // The decoration gets two spacing values, 48 dp and 8 dp, converted to pixels for the
        // current screen density.
        recycler.addItemDecoration(
            SuperexpressHistoryFragmentCreateUiClosure2(
                requireContext().dip(48),
                requireContext().dip(8)
            )
        )
        // Registers the recycler as the dependant of the restriction widget, so its padding is
        // tied to that widget's layout.
        BottomPaddingHelper(
            dependantView = recycler,
            dependencies = listOf(restrictionWidgetView)
        ).register()

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        restrictionView.bindRestriction(
            viewLifecycleOwner,
            restrictionNavigatorHandler,
            router
        )
        // Each tick advances the timer indicator; when the interval says data is stale, the list
        // is refetched without a loading state so the current content stays on screen.
        viewModel.updateInterval.observe(viewLifecycleOwner) { info ->
            ceilingViewProvider.timerIndicator.setProgress(info.percent)
            if (info.requiresDataUpdate) {
                viewModel.fetchData(withLoading = false)
            }
        }
        viewModel.listItems.observe(viewLifecycleOwner) {
            updateItems(it)
        }
        viewModel.autobetErrorDialogMessage.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
        viewModel.insufficientBalance.observe(viewLifecycleOwner) {
            // A null value dismisses whatever dialog is current, not only an insufficient-balance
            // one.
            if (it == null) {
                dialog?.dismiss()
            } else {
                showInsufficientBalanceDialog(it)
            }
        }
        viewModel.infoState.observe(viewLifecycleOwner) {
            renderInfoHeader(it)
        }
    }

    /**
     * The message comes from ErrorData's own UI description, resolved with the current context.
     */
    private fun showErrorDialog(errorData: ErrorData) {
        dialog?.dismiss()

        dialog = router.obtainDialog(
            SuperexpressHistoryCreator(
                StringVO.Resource(R.string.err),
                StringVO.Plain(errorData.getUiDescription(requireContext())),
                StringVO.Resource(R.string.general_ok)
            )
        )

        dialog?.show()
    }

    private fun showInsufficientBalanceDialog(formattedBalance: String) {
        dialog?.dismiss()

        // The first line interpolates the already formatted balance into its resource string.
        dialog = router.obtainDialog(
            SuperexpressHistoryCreator(
                StringVO.Resource(R.string.superexpress_autobet_insufficient_funds_balance, formattedBalance),
                StringVO.Resource(R.string.superexpress_autobet_insufficient_funds_2),
                StringVO.Resource(R.string.snackbar_action_superexpress_autobet_insufficient_funds)
            ) { dialog ->
                dialog.dismiss()

                // The action button closes the dialog before routing to a deposit screen.
                router.openScreen(PaymentPayload.deposit())
            }
        )

        dialog?.show()
    }

    private fun updateItems(items: List<IViewObject>) {
        // Epoxy rebuilds its models from the given list on every emission, so the list must hold
        // the full current item set and not only changes.
        recycler.withModels(SuperexpressHistoryFragmentUpdateItemsClosure(this, items))
    }

    private fun renderInfoHeader(infoState: SuperexpressInfoState) {
        // Loading leaves the header widgets and their visibility exactly as they were; Error,
        // NotExist and PermanentlyShutDown show only the empty-info widget and its divider.
        when (infoState) {
            SuperexpressInfoState.Loading -> Unit
            is SuperexpressInfoState.Error,
            is SuperexpressInfoState.NotExist,
            is SuperexpressInfoState.PermanentlyShutDown -> changeHeaderItemsVisibility(
                headerEmptyInfoWidgetVisible = true
            )
            is SuperexpressInfoState.Data -> {
                // Both click listeners are reassigned on every Data state so they capture the
                // newest drawing's URL and id.
                headerInfoWidget.onInfoClickListener = {
                    openSuperexpressUrl(infoState.item.infoUrl)
                }
                headerInfoWidget.acceptState(infoState.item)
                chooseOutcomesWidget.setOnClickListener {
                    router.openScreen(
                        SuperexpressOutcomesPayload.byDrawingId(infoState.item.id)
                    )
                }
                // The button label embeds the drawing id, so it changes with each new drawing.
                chooseOutcomesWidget.text = StringVO.Resource(
                    R.string.superexpress_history_show_outcomes,
                    infoState.item.id
                ).get(chooseOutcomesWidget.context)

                changeHeaderItemsVisibility(
                    headerInfoWidgetVisible = true,
                    chooseOutcomesWidgetVisible = true
                )
            }
        }.ensureExhaustive()
    }

    /**
     * Every flag defaults to false, so any view not named is hidden; the error branch, for
     * example, passes only the empty-info flag and so hides the info widget and outcomes button.
     */
    private fun changeHeaderItemsVisibility(
        headerInfoWidgetVisible: Boolean = false,
        headerEmptyInfoWidgetVisible: Boolean = false,
        chooseOutcomesWidgetVisible: Boolean = false
    ) {
        // Visibility is written only when the current state differs from the wanted one.
        if (headerInfoWidgetVisible) {
            if (!headerInfoWidget.isVisible) {
                headerInfoWidget.visibility = View.VISIBLE
            }
        } else {
            if (!headerInfoWidget.isGone) {
                headerInfoWidget.visibility = View.GONE
            }
        }
        // This cast requires the info widget's direct parent to be an AppBarLayout; a visible
        // header gets scroll and enter-always flags so it can scroll away and come back, while a
        // hidden one gets 0.
        headerInfoWidget.layoutParams = (headerInfoWidget.layoutParams as AppBarLayout.LayoutParams).apply {
            scrollFlags = if (headerInfoWidgetVisible) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            } else {
                0
            }
        }

        if (headerEmptyInfoWidgetVisible) {
            if (!headerEmptyInfoWidget.isVisible) {
                headerEmptyInfoWidget.visibility = View.VISIBLE
            }
        } else {
            if (!headerEmptyInfoWidget.isGone) {
                headerEmptyInfoWidget.visibility = View.GONE
            }
        }

        // The top divider always follows the empty-info widget's visibility.
        if (headerEmptyInfoWidgetVisible) {
            if (!emptyTopDivider.isVisible) {
                emptyTopDivider.visibility = View.VISIBLE
            }
        } else {
            if (!emptyTopDivider.isGone) {
                emptyTopDivider.visibility = View.GONE
            }
        }

        if (chooseOutcomesWidgetVisible) {
            if (!chooseOutcomesWidget.isVisible) {
                chooseOutcomesWidget.visibility = View.VISIBLE
            }
        } else {
            if (!chooseOutcomesWidget.isGone) {
                chooseOutcomesWidget.visibility = View.GONE
            }
        }
    }

    private fun openSuperexpressUrl(infoUrl: String) {
        // The page opens embedded, titled like this screen, and keeps the same drawer item
        // selected.
        val payload = WebPayload(
            url = infoUrl,
            title = getString(R.string.section_superexpress),
            drawerMenuItemPolicy = DrawerMenuItemPolicy.PickNew(
                DrawerMenuItem.Feature.Superexpress
            ),
            isEmbedded = true
        )
        router.openScreen(payload)
    }

    internal fun onRetryClickListener() {
        // Unlike the timer refresh, a retry shows the loading state.
        viewModel.fetchData(withLoading = true)
    }

    private fun onLoadingItemAppear() {
        // Paging goes through the view model as an event; the fragment tracks no page number
        // itself.
        viewModel.handleUiEvent(InternalSuperexpressHistoryEvent.OnLoadMore)
    }

    internal fun onSignInClickListener() {
        router.openScreen(SignInPayload())
    }

    internal fun onAutobetCouponClickListener(dto: SuperexpressAutobetCoupon) {
        // Opens the outcomes screen for the chosen autobet coupon instead of for a drawing id.
        router.openScreen(SuperexpressOutcomesPayload.byAutobetCoupon(dto))
    }

    internal fun onHistoryCouponClickListener(coupon: SuperexpressHistoryCoupon) {
        dialog?.dismiss()

        // The detail dialog is built only from the coupon's detailItems.
        dialog = router.obtainDialog(
            SuperexpressHistoryDetailCreator(
                coupon.detailItems
            )
        )

        dialog?.show()
    }

    /**
     * When autobet is already on, the button reads OK and only closes; when it is off, the button
     * offers to enable it, and clicking sends AutobetSwitchSubscription(true) after closing.
     */
    internal fun onHelpClickListener(formattedStake: String, isEnabled: Boolean) {
        dialog?.dismiss()

        dialog = router.obtainDialog(
            SuperexpressHistoryCreator(
                StringVO.Resource(R.string.superexpress_autobet_help_title),
                StringVO.Resource(R.string.superexpress_autobet_help_content, formattedStake),
                if (isEnabled) {
                    StringVO.Resource(R.string.general_ok)
                } else {
                    StringVO.Resource(R.string.superexpress_autobet_enable)
                }
            ) { dialog ->
                dialog.dismiss()

                if (!isEnabled) {
                    viewModel.handleUiEvent(InternalSuperexpressAutobetEvent.AutobetSwitchSubscription(true))
                }
            }
        )

        dialog?.show()
    }

    internal fun onAutobetClickListener(isEnabled: Boolean) {
        // Passes the requested switch state through unchanged; the view model decides what
        // follows.
        viewModel.handleUiEvent(InternalSuperexpressAutobetEvent.AutobetSwitchSubscription(isEnabled))
    }

    override fun getDefaultScreenAppearance(): ScreenAppearance {
        // A new provider is made on every call, replacing the one the timer observer writes to.
        ceilingViewProvider = TimerIndicatorCeilingViewProvider()

        return super.getDefaultScreenAppearance().copy(
            statusBarAppearance = ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView(
                ceilingViewProvider
            )
        )
    }

    /**
     * A message arriving through the back stack always reloads the history first; only when it
     * carries an interchange payload is an edit of that coupon's bets sent afterwards, so the edit
     * is queued after the reload.
     */
    override fun onBackstackMessageReceived(bundle: Bundle) {
        val interchangePayload = bundle.getParcelable<SuperexpressInterchangePayload>(
            "KEY_SUPEREXPRESS_INTERCHANGE_PAYLOAD"
        )
        viewModel.handleUiEvent(InternalSuperexpressHistoryEvent.LoadInitialHistory)
        interchangePayload?.let {
            viewModel.handleUiEvent(
                InternalSuperexpressAutobetEvent.EditAutobetCoupon(it.couponId, it.bets)
            )
        }
    }

    /**
     * Adapts the restriction widget to IRestrictionView, using the view model as both presentation
     * and interaction source.
     */
    private inner class RestrictionView(
        override val restrictionWidget: IRestrictionWidget
    ) : IRestrictionView {
        /**
         * A new Primary role instance is created on every read.
         */
        override val role: ScreenRole
            get() = ScreenRole.Primary()
        override val restrictionPresentation: IRestrictionUC.Presentation
            get() = viewModel
        override val restrictionInteraction: IRestrictionUC.Interaction
            get() = viewModel
        /**
         * The predicate is built from LimitationsUtil on every read, and bindRestriction uses it
         * to choose limitations.
         */
        override val restrictionPredicate: (LimitationVO) -> Boolean
            get() = SuperexpressHistoryFragmentRestrictionViewRestrictionPredicateClosure(LimitationsUtil)
    }

    companion object {
        /**
         * Creates the fragment with its payload in the arguments so it can be restored after the
         * system recreates the fragment.
         */
        fun instantiate(payload: SuperexpressHistoryPayload): SuperexpressHistoryFragment {
            return SuperexpressHistoryFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable("payload", payload)
                }
            }
        }
    }
}
