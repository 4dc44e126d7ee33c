/*
 * Displays a results list that a view model drives, with a date timeline and a filter. The
 * inflated layout supplies the timeline and an Epoxy recycler. Each list of view objects the view
 * model emits is rebuilt into Epoxy models, one kind per view-object type. The filter menu icon is
 * tinted from the view model's filter flag. The filter screen is opened through the router, and
 * its chosen state comes back to this fragment as a fragment result, which is then passed to the
 * view model.
 */
package com.meldalor.results.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.results.ui.data.ResultsFilterPayload
import com.meldalor.results.ui.data.ResultsPayload
import com.meldalor.results.ui.domain.IFilterState
import com.meldalor.results.ui.holder.EventEpoxyModel_
import com.meldalor.results.ui.holder.SubEventEpoxyModel_
import com.meldalor.results.ui.holder.TournamentEpoxyModel_
import com.meldalor.results.ui.viewmodel.IResultsViewModel
import com.meldalor.results.ui.vo.EmptyFilteredResultsVO
import com.meldalor.results.ui.vo.EventVO
import com.meldalor.results.ui.vo.ResultsUnavailableVO
import com.meldalor.results.ui.vo.SubEventVO
import com.meldalor.results.ui.vo.TournamentVO
import com.meldalor.results.ui.widget.TimelineWidget
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class ResultsFragment : BaseFragment<IResultsViewModel>(), FragmentResultListener {

    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    /**
     * Read lazily from the arguments that instantiate stores under PAYLOAD; if they are absent,
     * the first access throws UninitializedPropertyAccessException.
     */
    val payload: ResultsPayload by lazy {
        arguments?.getParcelable(PAYLOAD) ?: throw UninitializedPropertyAccessException(
            "${ResultsPayload::class.java.canonicalName} missing"
        )
    }

    override val drawerMenuItemPolicy =
        MutableLiveData(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Results))

    private lateinit var timeline: TimelineWidget
    private lateinit var resultsRecycler: EpoxyRecyclerView
    private lateinit var filterMenuItem: MenuItem

    override fun toolbarParams() = ToolbarParams(
        title = getString(R.string.section_results),
        menuId = R.menu.m_results
    )

    /**
     * The view is inflated without attaching it to container, and the two lateinit views are bound
     * here so that setupUi and updateRecyclerView can use them.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_results, container, false).apply {
            timeline = findViewById(R.id.results_timeline)
            resultsRecycler = findViewById(R.id.results)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The listener sits on the activity's fragment manager and is tied to viewLifecycleOwner,
        // so it stops delivering once this view is destroyed; the filter screen must publish its
        // result under "filter_result_key" there.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "filter_result_key",
            viewLifecycleOwner,
            this
        )

        // Timeline date picks go straight to viewModel::setDate, formatted with the injected
        // factory.
        timeline.setup(
            dateFormatFactory,
            viewModel::setDate
        )
        viewModel.resultItems.observe(viewLifecycleOwner) { it.updateRecyclerView() }
        // This observer reads the lateinit filterMenuItem, so the menu must be inflated before the
        // first emission, or the read throws. Enabled tints the icon with color_red, disabled with
        // color_500.
        viewModel.isFilterEnabled.observe(viewLifecycleOwner) {
            if (it) {
                filterMenuItem.icon.setTint(ColorVO.Attribute(R.attr.color_red).get(requireContext()))
            } else {
                filterMenuItem.icon.setTint(ColorVO.Attribute(R.attr.color_500).get(requireContext()))
            }
        }
    }

    /**
     * A filter click returns whatever openFilter returns, so it is consumed only when the filter
     * could open.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.m_results_filter -> openFilter()
            else -> super.onMenuItemClick(item)
        }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        filterMenuItem = menu.findItem(R.id.m_results_filter)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing "filter_state_key" entry, or one that is not an IFilterState, makes this cast
        // throw.
        viewModel.setFilterState(result.getSerializable("filter_state_key") as IFilterState)
    }

    /**
     * The whole model list is rebuilt on every emission. Each row id is prefixed by its type, so
     * Epoxy can diff rows with equal numeric ids apart: tournament 7 and event 7 become
     * "tournament_7" and "event_7". The problem and loading rows use fixed ids, and view objects
     * of any other type are skipped.
     */
    private fun List<IViewObject>.updateRecyclerView() {
        resultsRecycler.withModels {
            this@updateRecyclerView.forEach { viewObject ->
                when (viewObject) {
                    is TournamentVO -> TournamentEpoxyModel_()
                        .id("tournament_${viewObject.id}")
                        .viewObject(viewObject)
                        .addTo(this)
                    is EventVO -> EventEpoxyModel_()
                        .id("event_${viewObject.id}")
                        .viewObject(viewObject)
                        .addTo(this)
                    is SubEventVO -> SubEventEpoxyModel_()
                        .id("sub_event_${viewObject.id}")
                        .viewObject(viewObject)
                        .addTo(this)
                    is ResultsUnavailableVO -> ProblemStateEpoxyModel_()
                        .id("ResultsUnavailableVO")
                        .viewObject(viewObject)
                        .onRetryCallback(viewModel::loadResults)
                        .addTo(this)
                    is EmptyFilteredResultsVO -> ProblemStateEpoxyModel_()
                        .id("EmptyFilteredResultsVO")
                        .viewObject(viewObject)
                        .onRetryCallback(viewModel::clearFilter)
                        .addTo(this)
                    is DividerVO -> DividerWidget_()
                        .id("divider_${viewObject.id}")
                        .acceptState(viewObject)
                        .addTo(this)
                    is LoadingVO -> LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .addTo(this)
                    else -> {
                    }
                }
            }
        }
    }

    // The filter can only be opened once the disciplines are loaded
    private fun openFilter(): Boolean =
        viewModel.disciplines?.let {
            // The loaded disciplines and the current filter state go to the filter screen, and
            // true consumes the click; null disciplines give false.
            router.openScreen(ResultsFilterPayload(it, viewModel.getFilterState()))
            true
        } ?: false

    companion object {
        private const val PAYLOAD = "payload"

        /**
         * The payload is stored as a Parcelable under PAYLOAD, which is the key the lazy payload
         * property reads back.
         */
        fun instantiate(payload: ResultsPayload) = ResultsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PAYLOAD, payload)
            }
        }
    }

}
