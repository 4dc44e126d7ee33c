/*
 * Shows a paged list of withdrawal tickets with filter chips, a create button and a verification
 * notice, all driven by an ITicketsViewModel. createUi inflates the layout and wires the stateful
 * RecyclerView container to the adapter, retry and paging. setupUi then attaches the adapter, the
 * button and the filters, and starts loading. Observers feed the container from the view model's
 * withdrawal items, apply the first active filter, and show or hide the filter bar and button.
 * Loading runs again on each resume, but only while the page is visible to the user.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.vo.TicketVO
import com.meldalor.ui.view.adapter.TicketsAdapter
import com.meldalor.ui.view.adapter.decor.WithdrawalDecorator
import com.meldalor.ui.view.adapter.listeners.PaginationScrollListener
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.FiltersView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.custom.view.VerificationNoticeView
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.ui.viewmodel.contract.ITicketsViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

open class TicketsFragment : BaseVerificationFragment<ITicketsViewModel>(), INavigatorView.Child {

    companion object {
        /**
         * Stores the ticket type under the "type" argument key, which ticketType reads back later.
         */
        fun instantiate(ticketType: ITicketViewModel.Type): TicketsFragment {
            return TicketsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", ticketType)
                }
            }
        }
    }

    @Inject
    lateinit var adapter: TicketsAdapter

    override val isAccessedForAnonymousUser: Boolean = false

    /**
     * Resolved once, on first access, from the arguments; throws if no serializable Type was
     * stored under "type".
     */
    val ticketType: ITicketViewModel.Type by lazy {
        arguments?.getSerializable("type") as? ITicketViewModel.Type
                ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName + " missing")
    }

    /**
     * Looked up on every access; the non-null assertion throws if this runs before createUi or
     * after the view is destroyed.
     */
    private val fab: FloatingActionButton
        get() = view!!.findViewById(R.id.f_requests_fab)

    private val filters: FiltersView<ITicketsViewModel.Filter>
        get() = view!!.findViewById<View>(R.id.f_requests_filters) as FiltersView<ITicketsViewModel.Filter>

    // Only withdrawal restrictions matter here; the filter cannot be replaced.
    override var rescrictionsFilter: (Restriction) -> Boolean
        get() = { restriction -> restriction is Restriction.Withdrawal }
        set(value) {}

    /**
     * Kept from createUi so setupUi, the show and hide callbacks and the observers can reach the
     * container; the null-safe calls skip all of them if it was never set.
     */
    private var rcvContainer: RecyclerViewStatefulContainer<ArrayList<TicketVO>>? = null

    override val verificationStateView: VerificationNoticeView get() = view!!.findViewById(R.id.f_requests_verification)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_requests, null)

        view.findViewById<RecyclerViewStatefulContainer<ArrayList<TicketVO>>>(R.id.f_requests_items).apply {

            rcvContainer = this

            // onSuccess hands each loaded list to the adapter, and empty decides when the
            // container shows its empty-state message, for example for a zero-length list.
            onSuccess = {
                adapter.update(it)
            }
            empty = {
                it.isEmpty()
            }
            // Retry repeats the same loadItems call, with the same verification flag that setupUi
            // and onResume use.
            onRetry = {
                viewModel.loadItems(accessibleWithoutVerification)
            }

            // Predictive item animations are turned off for this list's layout manager.
            val linearLayoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            recyclerView.layoutManager = linearLayoutManager
            // The listener reads the view model's isLastPage and isLoading flags and fetches
            // further pages through loadNext.
            recyclerView.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    viewModel.loadNext()
                }

                override fun isLastPage(): Boolean {
                    return viewModel.isLastPage
                }

                override fun isLoading(): Boolean {
                    return viewModel.isLoading
                }

            })

            recyclerView.addItemDecoration(WithdrawalDecorator(context))
        }

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // The adapter is attached only after the base setup runs, and it relies on createUi having
        // stored the container.
        rcvContainer?.recyclerView?.adapter = adapter
        fab.setOnClickListener {
            navigatorView.showTicketCategory(ticketType, null)
        }

        // Filters are assigned only while a context is available; the Any filter gets a null
        // title, unlike the three status filters.
        context?.let {
            filters.assignFilters(listOf(
                    FiltersView.Filter(it.getString(R.string.tickets_filter_active), ITicketsViewModel.Filter.Active()),
                    FiltersView.Filter(it.getString(R.string.tickets_filter_processing), ITicketsViewModel.Filter.Processing()),
                    FiltersView.Filter(it.getString(R.string.tickets_filter_closed), ITicketsViewModel.Filter.Closed()),
                    FiltersView.Filter(null, ITicketsViewModel.Filter.Any())
            ))
        }

        // When the view is rebuilt from the back stack without saved state, the view model's
        // filter is reset to Any before the load below.
        if (savedInstanceState == null && restoredFromBackstack) {
            viewModel.applyFilters(ITicketsViewModel.Filter.Any())
        }

        viewModel.loadItems(accessibleWithoutVerification)
    }

    /**
     * In a pager, a page that becomes visible while already resumed calls onResume by hand so that
     * it reloads.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden pages return early here, so only the page the user can see loads its items.
        if (!userVisibleHint) return

        viewModel.loadItems(accessibleWithoutVerification)
    }

    override fun onShow() {
        rcvContainer?.onShow()
    }

    override fun onHide() {
        rcvContainer?.onHide()
    }

    override fun setupOnCreateObservers(disposables: CompositeDisposable) {
        super.setupOnCreateObservers(disposables)

        // combineLatest emits only after both streams have emitted once; distinctUntilChanged
        // drops repeated values, so the closure runs again only when one of them changes.
        val anyShouldBeShown: Observable<Boolean> = Observable.combineLatest(
                viewModel.withdrawalItems
                        .distinctUntilChanged(),
                filters.activeFilters
                        .distinctUntilChanged(),
                TicketsFragmentSetupOnCreateObserversClosure
        )

        // true makes the filter bar visible; false sets it to gone, so it takes up no layout
        // space.
        anyShouldBeShown.reactOnUiPermanent({
            if (it) {
                filters.visible()
            } else {
                filters.gone()
            }
        }, TicketsFragmentSetupOnCreateObserversClosure3)
    }

    override fun setupObservers() {
        super.setupObservers()

        // Only the first active filter is applied, and an empty selection changes nothing. The
        // empty-state text is the general one for Any and the filter-specific one for any other
        // filter.
        filters.activeFilters.reactOnUi({
            it.firstOrNull()?.let { filter ->
                viewModel.applyFilters(filter)
                rcvContainer?.let {
                    if (filter is ITicketsViewModel.Filter.Any) {
                        it.emptyStateMessageResId = R.string.tickets_empty
                    } else {
                        it.emptyStateMessageResId = R.string.tickets_filter_applied_empty
                    }
                }
            }
        }, TicketsFragmentSetupObserversClosure2)

        // Each withdrawal emission is mapped through the closure into the resource that the
        // container renders.
        val withdrawals = viewModel.withdrawalItems
                .map(TicketsFragmentSetupObserversClosure3)

        withdrawals.reactOnUi({
            rcvContainer?.resource = it
        }, TicketsFragmentSetupObserversClosure5)

        adapter.events.reactOnUi(
                { event ->
                    when (event) {
                        is TicketsAdapter.Event.Click -> {
                            // The ticket's marker is converted to Long as its id, and the type is
                            // always WITHDRAWAL, whatever ticketType holds.
                            navigatorView.showTicket(event.data.marker.toLong(), ITicketViewModel.Type.WITHDRAWAL)
                        }
                    }
                }, TicketsFragmentSetupObserversClosure7)

        // The pair's first item is the verification status and its second is the mapped
        // restriction flag; the button shows only for an Ok status with a false flag.
        Observable.combineLatest(
                viewModel.verificationStatus,
                viewModel.restrictions.map(TicketsFragmentSetupObserversClosure8),
                TicketsFragmentSetupObserversClosure9).reactOnUi(
                {
                    if (it.first is VerificationStatusDTO.Ok && !it.second) {
                        fab.visible()
                    } else {
                        fab.gone()
                    }
                },
                TicketsFragmentSetupObserversClosure11)
    }

    /**
     * Resolves the host activity on every access. It throws NullPointerException when there is no
     * activity and ClassCastException when the activity does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView get() = with(baseActivity) {
        if (this == null) throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
        if (this !is INavigatorView) throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was " + this.javaClass.canonicalName)

        this
    }

}
