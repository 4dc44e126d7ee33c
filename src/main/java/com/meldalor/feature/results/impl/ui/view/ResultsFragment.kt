/*
 * Shows a results screen: it inflates a layout with a date timeline, an Epoxy list and a filter
 * widget, then wires them to the view model, which is cast to IResultsViewModel and
 * IFooterVMDelegate. Dates picked in the timeline go to setDate. The view model's LiveData redraws
 * the list and shows, hides or enables the filter widget. Tapping the filter opens a filter screen
 * through the router, and the chosen state returns as a fragment result that is passed to
 * setFilterState. createUi must run before setupUi, because setupUi uses the widget fields that
 * createUi assigns.
 */
package com.meldalor.feature.results.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyRecyclerView
import androidx.core.view.isVisible
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.payload.ResultsPayload
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.feature.results.commons.domain.IFilterState
import com.meldalor.feature.results.impl.R
import com.meldalor.feature.results.impl.ui.data.ResultsFilterPayload
import com.meldalor.feature.results.impl.ui.data.ResultsProblemStateAction
import com.meldalor.feature.results.impl.ui.viewmodel.IResultsViewModel
import com.meldalor.feature.results.impl.ui.viewmodel.ResultsViewModel
import com.meldalor.feature.results.impl.ui.widget.ResultFilterWidget
import com.meldalor.feature.results.impl.ui.widget.TimelineWidget
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class ResultsFragment : Hilt_ResultsFragment(), FragmentResultListener {

    @Inject
    lateinit var dateFormatFactory: IDateFormatFactory

    @Inject
    lateinit var intentHandler: IIntentHandler

    lateinit var footerViewDelegate: IFooterViewDelegate

    override val viewModelClass: KClass<ResultsViewModel> get() = ResultsViewModel::class

    /**
     * Read lazily from the arguments that instantiate stores. If the arguments or the parcelable
     * are missing, the first access throws UninitializedPropertyAccessException.
     */
    val payload: ResultsPayload by lazy {
        arguments?.getParcelable<ResultsPayload>("payload") ?: throw UninitializedPropertyAccessException(
            "${ResultsPayload::class.java.canonicalName} missing"
        )
    }

    private lateinit var timeline: TimelineWidget
    private lateinit var resultsRecycler: EpoxyRecyclerView
    private lateinit var filterWidget: ResultFilterWidget

    /**
     * Starts out holding a policy that picks the Results drawer item.
     */
    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> =
        MutableLiveData<DrawerMenuItemPolicy>(
            DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Results)
        )

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = getString(R.string.section_results),
    )

    override fun createUi(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false, so the caller attaches the view. The three lateinit
        // widget fields are bound here, before setupUi reads them.
        return inflater.inflate(R.layout.f_results, parent, false).apply {
            timeline = findViewById(R.id.results_timeline)
            resultsRecycler = findViewById(R.id.results)
            filterWidget = findViewById(R.id.filter_widget)
        }
    }

    override fun setupUi(rootView: View, savedInstanceState: Bundle?) {
        // Registered on the activity's fragment manager, not this fragment's, so results posted
        // there under "filter_result_key" reach onFragmentResult. Because it is tied to
        // viewLifecycleOwner, it is removed when the view is destroyed. If activity is null, no
        // listener is registered.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "filter_result_key",
            viewLifecycleOwner,
            this
        )

        // The view model must also implement IFooterVMDelegate, or this cast throws.
        footerViewDelegate = FooterViewDelegate(
            viewModel as IFooterVMDelegate,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner
        )

        val resultsViewModel = viewModel as IResultsViewModel
        // Each date chosen in the timeline is forwarded to the view model's setDate.
        timeline.setup(dateFormatFactory, resultsViewModel::setDate)

        // Each emitted list replaces the Epoxy models through updateItems.
        resultsViewModel.resultItems.observe(viewLifecycleOwner, ::updateItems)
        resultsViewModel.isFilterEnabled.observe(viewLifecycleOwner) { isEnabled ->
            filterWidget.updateState(isEnabled)
        }
        resultsViewModel.isFilterVisible.observe(viewLifecycleOwner) { isVisible ->
            filterWidget.isVisible = isVisible
        }

        filterWidget.setOnClickListener { openFilter() }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Expects a serializable filter state under "filter_state_key". requestKey is not checked,
        // since only one key is registered.
        val state = result.getSerializable("filter_state_key") as IFilterState
        (viewModel as IResultsViewModel).setFilterState(state)
    }

    private fun updateItems(resultParams: List<IViewObject>) {
        // withModels rebuilds every model from the given list. The builder also receives this
        // fragment.
        resultsRecycler.withModels {
            ResultsItemsModelBuilder(resultParams, this@ResultsFragment)(this)
        }
    }

    /**
     * Opens nothing and returns false while disciplines is null. Otherwise it opens the filter
     * screen with the disciplines and the current filter state. The click listener ignores the
     * returned Boolean.
     */
    private fun openFilter(): Boolean {
        val resultVM = viewModel as IResultsViewModel
        return resultVM.disciplines?.let {
            router.openScreen(ResultsFilterPayload(it, resultVM.getFilterState()))
            true
        } ?: false
    }

    /**
     * A problem state tagged ACTION_CLEAR_FILTER clears the filter. Any other tag reloads the
     * results.
     */
    internal fun onRetryCallback(vo: ProblemStateVO) {
        if (vo.tag == ResultsProblemStateAction.ACTION_CLEAR_FILTER) {
            (viewModel as IResultsViewModel).clearFilter()
        } else {
            (viewModel as IResultsViewModel).loadResults()
        }
    }

    companion object {
        /**
         * Stores the payload under "payload", the same key the lazy payload property reads.
         */
        fun instantiate(payload: ResultsPayload): ResultsFragment {
            return ResultsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "payload",
                        payload
                    )
                }
            }
        }
    }
}
