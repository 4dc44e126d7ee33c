/*
 * Shows ticket categories from its view model and navigates onward. instantiate stores the payload
 * in the arguments bundle, and it is read lazily, first for the toolbar title. createUi inflates
 * the layout and keeps the list view. setupUi then observes the view model state, rendering items
 * into that list or opening the ticket form. Tapping a category opens another instance of this
 * screen for that category.
 */
package com.meldalor.tickets.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.navigation.android.TransitionOperation
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.tickets.ui.data.TicketCategoryPayload
import com.meldalor.tickets.ui.data.TicketFormPayload
import com.meldalor.tickets.ui.holder.TicketCategoryEpoxyModel_
import com.meldalor.tickets.ui.holder.TicketCategoryVO
import com.meldalor.tickets.ui.viewmodel.ITicketCategoryViewModel
import com.meldalor.tickets.ui.vo.TicketCategoryStateVO

class TicketCategoryFragment : BaseFragment<ITicketCategoryViewModel>() {

    companion object {
        fun instantiate(payload: TicketCategoryPayload) = TicketCategoryFragment().apply {
            arguments = bundleOf("payload" to payload)
        }
    }

    private lateinit var categoriesRcv: EpoxyRecyclerView

    /**
     * This is read from the bundle that instantiate fills under the same key. A fragment built any
     * other way throws on first access, for example when the toolbar title is computed.
     */
    val payload: TicketCategoryPayload by lazy {
        arguments?.getParcelable<TicketCategoryPayload>("payload")
            ?: throw UninitializedPropertyAccessException(TicketCategoryPayload::class.java.canonicalName + " missing")
    }

    /**
     * A null categoryName falls back to the new-ticket string.
     */
    override fun toolbarParams() = ToolbarParams(
        title = payload.categoryName ?: getString(R.string.tickets_section_new_ticket)
    )

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_ticket_category, container, false)

        // This must run before setupUi, because the observer's Items branch renders into this
        // lateinit field.
        categoriesRcv = view.findViewById(R.id.ticket_categories_rcv)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed
        // and never reach a stale categoriesRcv. A TicketForm state opens the form with the
        // Replace behavior, carrying the form and name from the state.
        viewModel.ticketCategoryState.observe(viewLifecycleOwner) { ticketCategoryState ->
            when (ticketCategoryState) {
                is TicketCategoryStateVO.Items -> updateCategories(ticketCategoryState.items)
                is TicketCategoryStateVO.TicketForm -> router.openScreen(
                    screenPayload = TicketFormPayload(
                        form = ticketCategoryState.form,
                        name = ticketCategoryState.name
                    ),
                ) { config ->
                    config.copy(behavior = OpenScreenBehavior.Replace)
                }
            }
        }

    }

    /**
     * All Epoxy models are rebuilt from the list on each call. The fixed ids "loading" and "error"
     * allow at most one of each per list, while categories and dividers take ids from their own
     * values. Items of any other type are skipped.
     */
    private fun updateCategories(items: List<IViewObject>) = categoriesRcv.withModels {
        items.forEach { model ->
            when (model) {
                is LoadingVO -> LoadingEpoxyModel_().id("loading").addTo(this)
                is TicketCategoryVO -> TicketCategoryEpoxyModel_()
                        .id("cat_${model.id}")
                        .viewObject(model)
                        .onTicketCategoryClicked {
                            // A category tap opens a nested category screen carrying the tapped id
                            // and its name, resolved to text with the current context.
                            router.openScreen(
                                screenPayload = TicketCategoryPayload(
                                    categoryId = it.id,
                                    categoryName = it.name.get(requireContext())
                                )
                            )
                        }
                        .addTo(this)
                is DividerVO -> DividerWidget_()
                        .id(model.id)
                        .acceptState(model)
                        .addTo(this)
                is ProblemStateVO -> ProblemStateEpoxyModel_()
                        .id("error")
                        .viewObject(model)
                        .onRetryCallback(viewModel::reloadData)
                        .addTo(this)
            }
        }
    }

    // Navigating from one category screen to another skips the default transition setup.
    override fun setupFragmentTransaction(
        operation: TransitionOperation,
        role: ScreenRole,
        isTablet: Boolean,
        fragmentFrom: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // The check is on fragmentFrom, so a null previous fragment still gets the base setup.
        if (fragmentFrom !is TicketCategoryFragment) {
            super.setupFragmentTransaction(
                operation,
                role,
                isTablet,
                fragmentFrom,
                fragmentTransaction
            )
        }
    }

}
