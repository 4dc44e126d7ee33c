/*
 * Shows a results list inside a stateful recycler container, with a horizontal calendar strip
 * above it, both fed by the view model. setupUi wires the container and the calendar, stores the
 * container reference, then asks the view model to load data. setupObservers rebuilds each
 * view-model event as a resource holding an ArrayList and pushes it into that stored container,
 * and sends calendar clicks back as a selected date. The filter menu item reads one bundle from
 * the view model and opens a filter dialog, whose save callback hands the edited bundle back.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.ResultsItemVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.CalendarAdapter
import com.meldalor.ui.view.adapter.ResultsAdapter
import com.meldalor.ui.view.adapter.decor.ResultsDecorator
import com.meldalor.core.ui.view.adapter.decor.StickyHeaderDecoration
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.IResultsViewModel

import javax.inject.Inject

class ResultsFragment : BaseFragment<IResultsViewModel>(), INavigatorView.Child {

    /**
     * Resolves the host activity on every access: it throws NullPointerException when the fragment
     * has no base activity, and ClassCastException when the host does not implement
     * INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        val baseActivity = baseActivity
                ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
        return baseActivity as? INavigatorView
                ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${baseActivity.javaClass.canonicalName}")
    }

    companion object {

        fun instantiate() = ResultsFragment()

    }

    /**
     * Assigned only in setupUi. Until then it is null, so the observer's null-safe writes do
     * nothing.
     */
    private var recyclerviewContainer: RecyclerViewStatefulContainer<ArrayList<ResultsItemVO>>? = null
    @Inject lateinit var adapter: ResultsAdapter
    @Inject lateinit var calendarAdapter: CalendarAdapter

    /**
     * Looked up on every access and force-unwraps view, so it is only usable while the fragment's
     * view exists.
     */
    private val calendarTimeline
        get() = view!!.findViewById<RecyclerView>(R.id.f_results_timeline)

    override fun toolbarParams(): ToolbarParams? {
        // The item handler here only yields the item id. Filter clicks are acted on in
        // onOptionsItemSelected.
        return ToolbarParams(getString(R.string.section_results), menuId = R.menu.m_results) {
            it.itemId
        }
    }

    /**
     * Inflated with a null parent, so no container is used to resolve the layout root's params.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.f_results, null)!!

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        // Marks results as the current navigator item each time the UI is set up.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.RESULTS)

        (this.view!!.findViewById<View>(R.id.f_results_data_rcv) as RecyclerViewStatefulContainer<ArrayList<ResultsItemVO>>).apply data@ {

            onSuccess = {
                adapter.update(it)
            }

            // A successful but empty list is treated as the empty state.
            empty = {
                it.isEmpty()
            }

            onRetry = {

            }

            showLoadingAfterSuccess = true
            emptyStateOvershadowsLoading = false

            recyclerView.layoutManager = object : LinearLayoutManager(activity) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            recyclerView.adapter = adapter

            // Sticky headers are computed from the same adapter that supplies the rows.
            recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))
            recyclerView.addItemDecoration(ResultsDecorator(context))

            recyclerviewContainer = this@data
        }

        //region calendar timeline
        calendarTimeline.apply {
            // Horizontal and reversed, so item 0 sits at the end where a horizontal layout would
            // normally begin.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = calendarAdapter
            // Starts with no dates until the adapter is updated elsewhere.
            calendarAdapter.update(listOf())
        }
        //endregion

        viewModel.loadData()
    }

    override fun setupObservers() {
        // Every variant is rebuilt, and Success copies its data into a new ArrayList to match the
        // container's type.
        viewModel.events.map {
            when (it) {

                is Resource.Success -> Resource.Success(ArrayList(it.data), it.source)
                is Resource.Loading -> Resource.Loading()
                is Resource.Error -> Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
                is Resource.Failure -> Resource.Failure(it.throwable)

            }
        }.reactOnUi {
            recyclerviewContainer?.resource = it
            // Runs after every resource, Loading and Error included, so the list jumps back to the
            // top.
            recyclerviewContainer?.recyclerView?.scrollToPosition(0)
        }

        calendarAdapter.events.reactOnUi {
            // Only Click events are handled; any other event type throws inside the UI
            // subscription.
            when (it) {

                is CalendarAdapter.Event.Click -> viewModel.setDate(it.data.calendar.timeInMillis)
                else -> throw IllegalStateException("SubscriptionEvent is unsupported")

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.m_results_filter -> {
                // Takes the current bundle once. The error callback below is empty, so a failure
                // shows nothing.
                viewModel.bundle.firstOrError().reactOnUi(
                        {
                            ResultsFiltersFragment.instantiate(ResultsFiltersFragment.InputBundle(it)).apply {

                                // The edited bundle from the dialog goes straight back to the view
                                // model.
                                onSaveHandle = {
                                    this@ResultsFragment.viewModel.acceptBundle(it)
                                }

                            }.show(fragmentManager!!, "")
                        },
                        {

                        }
                )
                // Reports the filter item as consumed.
                true
            }

            else -> super.onOptionsItemSelected(item)

        }
    }

}
