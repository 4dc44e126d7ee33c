/*
 * Base fragment for a paginated list of profile items with a collapsible filter panel, specialised
 * by subclasses that supply a mode. createUi inflates the layout and configures the stateful list
 * container with adapter, paging and empty-state hooks. setupUi attaches the adapter, wires the
 * filter toggle and starts the first load with default filters. setupObservers pipes filter
 * selections into the view model and feeds its counts, results and adapter events back into the
 * views. rcvContainer is set in createUi and read later through safe calls, so those steps do
 * nothing while it is null.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.ProfileBetVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.ui.view.adapter.ProfileBetsAdapter
import com.meldalor.ui.view.adapter.listeners.PaginationScrollListener
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.FiltersView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.custom.view.VerificationNoticeView
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import kotlinx.android.synthetic.main.f_profile_bets.view.*

abstract class ProfileInnerFragment : BaseVerificationFragment<IProfileBetViewModel>(), INavigatorView.Child {

    // Injected adapter; it feeds the container's onSuccess, is attached to the list in setupUi,
    // and its events are observed in setupObservers.
    @Inject
    lateinit var adapter: ProfileBetsAdapter

    // Null until createUi runs.
    private var rcvContainer: RecyclerViewStatefulContainer<DiffWrapper<ProfileBetVO>>? = null

    // These getters re-read the current view with !!, so using them before the view exists or
    // after it is gone throws NullPointerException.
    protected val filtersContainer: LinearLayout get() = view!!.f_profile_bets_filters_header_container
    protected val mainFiltersContainer: LinearLayout get() = view!!.f_profile_bets_filters_main_container
    protected val filtersTitleContainer: LinearLayout get() = view!!.f_profile_bets_filters_title_container
    protected val filtersContentContainer: LinearLayout get() = view!!.f_profile_bets_filters_container
    protected val filtersExpand: ImageView get() = view!!.f_profile_bets_filters_main_expand
    protected val filtersNumberLabel: TextView get() = view!!.f_profile_bets_filters_number

    override val verificationStateView: VerificationNoticeView get() = view!!.f_profile_bets_verification

    // The getter sets MULTIPLE mode on every access, not once.
    protected val mainFilters: FiltersView<IProfileBetViewModel.Filter.Main>
        get() = (view!!.f_profile_bets_filters_main as FiltersView<IProfileBetViewModel.Filter.Main>).apply {
            mode = FiltersView.Mode.MULTIPLE
        }

    protected val secondaryFilters: FiltersView<IProfileBetViewModel.Filter.Secondary>
        get() = (view!!.f_profile_bets_filters_secondary as FiltersView<IProfileBetViewModel.Filter.Secondary>).apply {
            mode = FiltersView.Mode.MULTIPLE
        }

    // Resolved from baseActivity on each access: throws NullPointerException with no activity and
    // ClassCastException when the activity does not implement INavigatorView.
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    // Starts collapsed and is flipped only by the title click handler in setupUi.
    protected var filtersExpanded: Boolean = false

    // Supplied by each subclass and passed to loadItems both on the first load and on retry.
    abstract val mode: IProfileBetViewModel.Mode

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_profile_bets, null)

        // onSuccess hands the data with its diff result to the adapter, empty treats an empty data
        // list as the empty state, and onRetry reloads the same mode.
        rcvContainer = (view.f_profile_bets_items as RecyclerViewStatefulContainer<DiffWrapper<ProfileBetVO>>).apply {
            onSuccess = {
                adapter.update(it.data, it.diffResult)
            }
            empty = {
                it.data.isEmpty()
            }
            onRetry = {
                viewModel.loadItems(mode)
            }

            // Predictive item animations are turned off for this list.
            val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }

            recyclerView.layoutManager = layoutManager

            // Paging state lives in the view model; the listener only reads its isLastPage and
            // isLoading flags and calls loadNext.
            recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {

                override fun isLastPage(): Boolean = viewModel.isLastPage
                override fun isLoading(): Boolean = viewModel.isLoading
                override fun loadMoreItems() = viewModel.loadNext()

            })

            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The empty-state image depends on the concrete subclass; any other subclass keeps the
            // container's default.
            when (this@ProfileInnerFragment) {
                is ProfileBetFragment -> emptyStateImageResId = R.drawable.emptystates_profile_bets
                is ProfileOperationsFragment -> emptyStateImageResId = R.drawable.emptystates_profile_operations
            }
        }

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // The adapter is attached here, after createUi has built the container.
        rcvContainer?.recyclerView?.adapter = adapter
        // Example: the first click sets the flag true, shows the content and turns the arrow to
        // 180 degrees; the next click hides it and resets the arrow to 0.
        filtersTitleContainer.setOnClickListener {
            filtersExpanded = !filtersExpanded
            if (filtersExpanded) {
                filtersContentContainer.visible()
                filtersExpand.rotation = 180.0f
            } else {
                filtersContentContainer.gone()
                filtersExpand.rotation = 0.0f
            }
        }

        // Starts the first load, then applies Any for both filter groups as the default selection.
        viewModel.loadItems(mode)
        viewModel.applyFilters(listOf(IProfileBetViewModel.Filter.Main.Any(), IProfileBetViewModel.Filter.Secondary.Any()))
    }

    @CallSuper
    override fun setupObservers() {
        super.setupObservers()

        // combineLatest emits only after both filter views have emitted once, then on every change
        // of either; the later filter drops empty merged lists, so applyFilters never gets an
        // empty list.
        val mergedFilters = Observable.combineLatest(
                mainFilters.activeFilters,
                secondaryFilters.activeFilters,
                BiFunction<List<IProfileBetViewModel.Filter.Main>, List<IProfileBetViewModel.Filter.Secondary>, List<IProfileBetViewModel.Filter>> { mainFilters, secondaryFilters ->
                    mainFilters + secondaryFilters
                }
        )
                .filter {
                    it.isNotEmpty()
                }

        mergedFilters.reactOnUi {
            viewModel.applyFilters(it)
        }

        // The label shows the sum, e.g. 2 main plus 1 secondary shows "3"; a total of 0 hides it.
        val filtersCounts = Observable.combineLatest(
                viewModel.mainFiltersNumber,
                viewModel.secondaryFiltersNumber,
                BiFunction<Int, Int, Int> { mainFiltersNumber, secondaryFiltersNumber ->
                    mainFiltersNumber + secondaryFiltersNumber
                }
        )

        filtersCounts.reactOnUi { filtersNumber ->
            filtersNumberLabel.let {
                if (filtersNumber > 0) {
                    it.visible()
                    it.text = filtersNumber.toString()
                } else {
                    it.gone()
                }
            }
        }

        // Each operations emission is paired with the latest combined filter selection; operations
        // arriving before both filter views have emitted are dropped by withLatestFrom.
        val filtersUpdates = viewModel.operations
                .withLatestFrom(
                        Observable.combineLatest(
                                mainFilters.activeFilters,
                                secondaryFilters.activeFilters,
                                ProfileInnerFragmentSetupObserversClosure6
                        ),
                        ProfileInnerFragmentSetupObserversClosure7
                )

        // The paired result decides whether the whole filter header is shown.
        filtersUpdates.reactOnUi {
            if (it) filtersContainer.visible()
            else filtersContainer.gone()
        }

        // Each diffed result goes to the container built in createUi.
        viewModel.operationsWithDiff.reactOnUi {
            rcvContainer?.resource = it
        }

        adapter.events.reactOnUi { event ->
            when (event) {
                is ProfileBetsAdapter.Event.ShowDetails -> {
                    // Showing details loads the bets for the tapped item's operation.
                    viewModel.loadBetsForOperation(event.data.operation)
                }
            }
        }
    }

    // Visibility changes are passed on to the container.
    override fun onShow() {
        rcvContainer?.onShow()
    }

    override fun onHide() {
        rcvContainer?.onHide()
    }

}
