/*
 * Shows a checklist of result filters and hands the chosen filter state back through the
 * activity's fragment manager. The screen is built by instantiate with a parcelable payload, and
 * createUi inflates the layout. setupUi then binds the view model's LiveData to the Epoxy list and
 * to the select-all button text. Checkbox and select-all taps go to the view model, and the filter
 * menu item posts viewModel.filterState before the router exits.
 */
package com.meldalor.feature.results.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.feature.results.commons.ui.vo.FilterHeaderVO
import com.meldalor.feature.results.commons.ui.vo.FilterItemVO
import com.meldalor.feature.results.impl.R
import com.meldalor.feature.results.impl.ui.data.ResultsFilterPayload
import com.meldalor.feature.results.impl.ui.holder.FilterHeaderEpoxyModel_
import com.meldalor.feature.results.impl.ui.holder.FilterItemEpoxyModel_
import com.meldalor.feature.results.impl.ui.viewmodel.IResultsFilterViewModel
import com.meldalor.feature.results.impl.ui.viewmodel.ResultsFilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class ResultsFilterFragment : Hilt_ResultsFilterFragment() {
    companion object {
        /**
         * Stores the payload under the "payload" argument key, so whatever reads it must use that
         * exact key.
         */
        fun instantiate(payload: ResultsFilterPayload) =
            ResultsFilterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }

    /**
     * Both views are lateinit and bound in createUi, so setupUi and updateItems must only run
     * after it.
     */
    private lateinit var recycler: EpoxyRecyclerView
    private lateinit var selectAllBtn: Button

    override val viewModelClass: KClass<ResultsFilterViewModel>
        get() = ResultsFilterViewModel::class

    override fun toolbarParams() = ToolbarParams(
        title = getString(R.string.section_filters),
        menuId = R.menu.m_results_filter
    )

    // Pulls the header up under the status bar
    override fun getHeaderTopMargin() = -requireContext().getStatusBarHeight()

    override fun createUi(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.f_results_filter, container, false).apply {
        recycler = findViewById(R.id.recycler)
        selectAllBtn = findViewById(R.id.select_all)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        viewModel.filterItems.observe(viewLifecycleOwner) {
            updateItems(it)
        }

        viewModel.filterBtnText.observe(viewLifecycleOwner) {
            // The text is resolved against the current context at delivery, not inside the view
            // model.
            selectAllBtn.text = it.get(requireContext())
        }

        selectAllBtn.setOnClickListener {
            viewModel.selectUnSelectAll()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.m_filter -> {
                // The result is posted before router.exit so that it is already waiting when this
                // screen leaves.
                setResult()
                router.exit()
                true
            }
            else -> super.onMenuItemClick(item)
        }
    }

    private fun setResult() {
        // Posted on the activity's fragment manager, so a listener must register there under
        // "filter_result_key". If the fragment is detached, activity is null and nothing is sent.
        activity?.supportFragmentManager?.setFragmentResult(
            "filter_result_key",
            bundleOf(
                "filter_state_key" to viewModel.filterState
            )
        )
    }

    private fun updateItems(items: List<IViewObject>) {
        // Each emission rebuilds every model from the full list, and Epoxy matches rows across
        // rebuilds by the VO ids passed to id().
        recycler.withModels {
            items.forEach {
                // A view object of any other type adds no row.
                when (it) {
                    is FilterHeaderVO -> {
                        FilterHeaderEpoxyModel_().apply {
                            id(it.id)
                            viewObject(it)
                        }.addTo(this)
                    }
                    is FilterItemVO -> {
                        FilterItemEpoxyModel_().apply {
                            id(it.id)
                            viewObject(it)
                            // Check changes go straight to the view model, and the list redraws
                            // only when filterItems emits again.
                            onCheckedChangeListener(viewModel::setFilterItemChecked)
                        }.addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_().apply {
                            id(it.id)
                            acceptState(it)
                        }.addTo(this)
                    }
                }
            }
        }
    }
}
