/*
 * Lists the ticket categories the view model loads for an optional category id, and opens a ticket
 * form when the view model answers with one. createUi inflates the layout and wires the stateful
 * recycler container, which is held in rcvContainer. setupUi attaches the injected adapter to that
 * container and starts the load. setupObservers sends the view model's results into the container
 * and turns adapter clicks into navigation. createUi must run before setupUi, because until then
 * rcvContainer is null and the adapter and results would be silently dropped.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.TicketCategoryVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.TicketCategoryAdapter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.ITicketCategoryViewModel
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.ui.viewmodel.impl.TicketCategoryViewModel
import javax.inject.Inject

class TicketCategoryFragment : BaseFragment<ITicketCategoryViewModel>(), INavigatorView.Child {

    override fun toolbarParams() = ToolbarParams(title = getString(R.string.tickets_section_new_ticket))

    /**
     * Resolved from the hosting activity on every access. It throws NullPointerException while
     * there is no activity and ClassCastException when the activity is not an INavigatorView, so
     * it is only usable while attached.
     */
    override val navigatorView: INavigatorView get() {
        val activity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return activity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
    }

    @Inject
    lateinit var adapter: TicketCategoryAdapter

    /**
     * Null when instantiate was called without an id; that null is passed unchanged to loadData,
     * both at setup and on retry.
     */
    private val categoryId: String? by lazy { arguments?.getSerializable(EXTRA_ID) as? String }

    /**
     * Lazy and throwing: the first read fails with UninitializedPropertyAccessException unless the
     * arguments hold a Type under "type".
     */
    val ticketType: ITicketViewModel.Type by lazy {
        arguments?.getSerializable(EXTRA_TYPE) as? ITicketViewModel.Type
                ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }

    private var rcvContainer: RecyclerViewStatefulContainer<ArrayList<TicketCategoryVO>>? = null

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_request_category, null)
        view.findViewById<RecyclerViewStatefulContainer<ArrayList<TicketCategoryVO>>>(R.id.f_requests_categories_items).let { recyclerViewStatefulContainer ->
            recyclerViewStatefulContainer.onSuccess = { adapter.update(it, diff = null) }
            // An empty list is reported as the container's empty state instead of being shown
            // through onSuccess.
            recyclerViewStatefulContainer.empty = { it.isEmpty() }
            recyclerViewStatefulContainer.onRetry = { viewModel.loadData(categoryId) }
            // Disabling predictive item animations keeps the layout manager from running them when
            // the adapter replaces its data with a null diff.
            recyclerViewStatefulContainer.recyclerView.layoutManager = object : LinearLayoutManager(recyclerViewStatefulContainer.context, LinearLayoutManager.VERTICAL, false) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            rcvContainer = recyclerViewStatefulContainer
        }
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        rcvContainer?.recyclerView?.adapter = adapter
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.SUPPORT)
        viewModel.loadData(categoryId)
    }

    override val isAccessedForAnonymousUser get() = false

    override fun setupObservers() {
        viewModel.categories.reactOnUi({
            // Each category list is copied into an ArrayList to match the container's type. A
            // TicketForm result first pops this screen and then opens the form, and any other
            // result is ignored.
            when (it) {
                is TicketCategoryViewModel.ResponseData.Categories -> rcvContainer?.resource = it.data.map {
                    ArrayList(it)
                }
                is TicketCategoryViewModel.ResponseData.TicketForm -> {
                    navigatorView.goBack()
                    navigatorView.showTicketForm(it.form, it.type)
                }
                else -> {}
            }


        })

        adapter.events.reactOnUi({
            // A click opens another category screen for the clicked item's id and keeps the
            // current ticket type.
            when (it) {
                is TicketCategoryAdapter.Event.Click -> navigatorView.showTicketCategory(ticketType, it.data.id)
            }
        })
    }

    companion object {
        private const val EXTRA_ID = "category_id"

        private const val EXTRA_TYPE = "type"

        fun instantiate(type: ITicketViewModel.Type, categoryId: String? = null) =
                TicketCategoryFragment().apply {
                    arguments = Bundle().apply {
                        // A null id is stored as null. getSerializable then reads back the String
                        // that putString stored, or null.
                        putString(EXTRA_ID, categoryId)
                        putSerializable(EXTRA_TYPE, type)
                    }

                }
    }
}
