/*
 * Shows a list of withdrawal tickets, an optional strip of balance and filter widgets above it,
 * and a button that opens the withdrawal payment screen. createUi inflates the layout, caches its
 * views and styles the tickets list. setupUi then builds the footer delegate and subscribes to the
 * view model's items and filtersState, so the cached views must exist before any observer fires.
 * Ticket lists are rendered by WithdrawalTicketsModelsBuilder, which receives this fragment so it
 * can reach the internal ticket and retry handlers. Taps on filters, balance and retry are
 * forwarded to the view model or to the router.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.commons.ui.widget.itemdecorator.factory.SimpleFrameDrawableFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.widget.BalanceVO
import com.meldalor.core.impl.fon.ui.widget.BalanceWidget_
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.impl.fon.ui.widget.FilterWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketsPayload
import com.meldalor.withdrawaltickets.impl.fon.R
import com.meldalor.withdrawaltickets.impl.fon.ui.data.TicketsProblemStateAction
import com.meldalor.withdrawaltickets.impl.fon.ui.data.WithdrawalFiltersState
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.TicketEpoxyModel
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.TicketEpoxyModel_
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.TicketVO
import com.meldalor.withdrawaltickets.impl.fon.ui.model.WithdrawalFilterItem
import com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.IWithdrawalTicketsViewModel
import com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel.WithdrawalTicketsViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class WithdrawalTicketsFragment : Hilt_WithdrawalTicketsFragment() {

    companion object {
        /**
         * The payload is attached with addPayload before the fragment is returned, so the new
         * instance carries it from the start.
         */
        fun instantiate(payload: WithdrawalTicketsPayload) : WithdrawalTicketsFragment {
            return WithdrawalTicketsFragment().addPayload(payload)
        }
    }

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * These views are assigned in createUi; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterContainer: FrameLayout
    private lateinit var filtersRv: EpoxyRecyclerView
    private lateinit var ticketsRv: EpoxyRecyclerView
    private lateinit var newTicketBtn: MaterialButton
    /**
     * Assigned in setupUi rather than createUi, because it needs viewModel and viewLifecycleOwner.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * Names WithdrawalTicketsViewModel as the type that the overridden viewModelClass property
     * reports.
     */
    override val viewModelClass: KClass<WithdrawalTicketsViewModel>
        get() = WithdrawalTicketsViewModel::class

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.f_requests, container, false).also { view ->

        with(view) {
            filterContainer = findViewById(R.id.filter_container)
            filtersRv = findViewById(R.id.filters_rv)
            ticketsRv = findViewById(R.id.recycler_view)
            newTicketBtn = findViewById(R.id.new_request)

            ticketsRv.apply {
                setHasFixedSize(true)
                // This anonymous LinearLayoutManager returns false from
                // supportsPredictiveItemAnimations, so the tickets list runs no predictive item
                // animations.
                layoutManager = object : LinearLayoutManager(requireContext()) {
                    override fun supportsPredictiveItemAnimations() = false
                }

                // Frames list items with a rounded stroke: the corner radius is 4dp and the stroke
                // width is 1dp, both converted to pixels with dip. The stroke colour comes from a
                // theme attribute, and TicketEpoxyModel::class.java is passed to the factory.
                addItemDecoration(
                    OverlayingItemDecorator(
                        SimpleFrameDrawableFactory(
                            cornerRadiusPx = requireContext().dip(4).toFloat(),
                            strokeColor = requireContext().getColorAttr(R.attr.color_grey_500_40),
                            strokeWidthPx = requireContext().dip(1),
                            TicketEpoxyModel::class.java,
                        )
                    )
                )
            }
        }
        // Runs inside the also block after the view has been inflated, so newTicketBtn is already
        // assigned when it is configured.
        setupNewRequestButton(newTicketBtn)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // viewModel is cast to IFooterVMDelegate, so a view model that does not implement it
        // throws ClassCastException here; no footer widget is passed.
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

        // Both observers are bound to viewLifecycleOwner, so updates stop once the view is
        // destroyed and never reach discarded views.
        viewModel.items.observe(viewLifecycleOwner, ::updateItems)
        viewModel.filtersState.observe(viewLifecycleOwner, ::updateFilters)
    }

    private fun updateItems(items: List<IViewObject>) {
        // Only the first item decides the problem state. For example, [ProblemStateVO] hides the
        // button, while an empty list counts as not a problem and shows it.
        val isProblemState = items.firstOrNull() is ProblemStateVO
        when {
            // Visibility is written only when it differs from the current value.
            !isProblemState -> if(!newTicketBtn.isVisible) newTicketBtn.visibility = View.VISIBLE
            else -> if(!newTicketBtn.isGone) newTicketBtn.visibility = View.GONE
        }
        // Each new list rebuilds the Epoxy models from scratch through the builder.
        ticketsRv.withModels(WithdrawalTicketsModelsBuilder(items, this))
    }

    private fun setupNewRequestButton(newTicketBtn: MaterialButton) {
        // The feature flag chooses which of the two string resources labels the button.
        if (appFeatures.useBettingTermsV2) {
            newTicketBtn.setText(R.string.bets_operations_withdrawal_action_withdrawal)
        } else {
            newTicketBtn.setText(R.string.drawer_withdrawal)
        }
        newTicketBtn.setOnClickListener {
            // The screen config is copied with Forward open behaviour and this fragment's role.
            router.openScreen(
                payload = PaymentPayload.withdrawal(),
                config = {
                    it.copy(openScreenBehavior = OpenScreenBehavior.Forward, role = role)
                }
            )
        }
    }

    private fun updateFilters(state: WithdrawalFiltersState) {
        // Hidden collapses the container with GONE, and Shown makes it visible and rebuilds the
        // models. Any other state leaves the view untouched.
        if (state is WithdrawalFiltersState.Hidden) {
            if (!filterContainer.isGone)
                filterContainer.visibility = View.GONE
        } else if (state is WithdrawalFiltersState.Shown) {
            if (!filterContainer.isVisible)
                filterContainer.visibility = View.VISIBLE

            filtersRv.withModels {
                state.items.forEach {
                    // The when has no else branch, so items of any other type add no model.
                    when (it) {
                        is BalanceVO -> BalanceWidget_()
                            .id(it.id)
                            .viewObject(it)
                            .balanceClickListener(::onDepositClickListener)
                            .addTo(this)

                        is FilterVO -> FilterWidget_()
                            .id(it.id)
                            .viewObject(it)
                            .filterClickListener(::onFilterSelected)
                            .addTo(this)

                        is DividerVO -> DividerWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .addTo(this)
                    }
                }
            }
        }
    }

    /**
     * Internal so that WithdrawalTicketsModelsBuilder can call it; it opens the detail screen by
     * ticket id.
     */
    internal fun onTicketClickListener(ticket: TicketVO) {
        router.openScreen(WithdrawalTicketPayload(ticketId = ticket.id))
    }

    private fun onFilterSelected(filterType: FilterType<*>) {
        // Throws ClassCastException if the payload is not a WithdrawalFilterItem.
        viewModel.selectFilter(filterType.payload as WithdrawalFilterItem)
    }

    internal fun onRetryClickListener(vo: ProblemStateVO) {
        // A problem state tagged ACTION_REQUEST_WITHDRAWAL opens the withdrawal screen, and any
        // other tag triggers a data reload.
        when (vo.tag) {
            TicketsProblemStateAction.ACTION_REQUEST_WITHDRAWAL -> {
                router.openScreen(PaymentPayload.withdrawal())
            }

            else -> {
                viewModel.fetchData()
            }
        }
    }

    /**
     * A tap on the balance widget opens the deposit screen, marked as opened from history.
     */
    private fun onDepositClickListener() {
        router.openScreen(
            PaymentPayload.deposit(fromScreen = PaymentPayload.DepositFromScreen.history)
        )
    }
}
