/*
 * Shows a filter screen built from a parcelable payload in its arguments, and renders the view
 * model's filter list as Epoxy models: headers, checkable items and dividers. Checkbox toggles and
 * the select-all button go straight to the view model, and the button label follows the view
 * model's text. Choosing the filter menu item publishes the view model's filter state as a
 * fragment result on the activity's fragment manager, then leaves the screen. The lateinit views
 * are set in createUi and read by setupUi and updateItems, so createUi has to run first.
 */
package com.meldalor.results.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.results.ui.data.ResultsFilterPayload
import com.meldalor.results.ui.holder.FilterHeaderEpoxyModel_
import com.meldalor.results.ui.holder.FilterItemEpoxyModel_
import com.meldalor.results.ui.viewmodel.IResultsFilterViewModel
import com.meldalor.results.ui.vo.FilterHeaderVO
import com.meldalor.results.ui.vo.FilterItemVO
import com.meldalor.R

class ResultsFilterFragment : BaseFragment<IResultsFilterViewModel>() {

    companion object {
        private const val payloadKey = "payload"

        /**
         * Passes the payload through the arguments bundle rather than a constructor parameter, so
         * it survives when the system recreates the fragment.
         */
        fun instantiate(
            payload: ResultsFilterPayload
        ): ResultsFilterFragment {
            val fragment = ResultsFilterFragment()
            fragment.arguments = Bundle().apply { putParcelable(payloadKey, payload) }
            return fragment
        }
    }

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = getString(R.string.section_filters),
        menuId = R.menu.m_results_filter
    )

    /**
     * Resolved once, on first access. If the fragment was created without instantiate, or its
     * bundle lacks the key, this throws instead of yielding null.
     */
    val payload: ResultsFilterPayload by lazy {
        arguments
            ?.getParcelable<ResultsFilterPayload>(payloadKey)
            ?: throw UninitializedPropertyAccessException("${ResultsFilterPayload::class.java.canonicalName} missing")
    }

    private lateinit var recycler: EpoxyRecyclerView
    private lateinit var selectAllBtn: Button

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_results_filter, container, false).apply {
        recycler = findViewById(R.id.recycler)
        selectAllBtn = findViewById(R.id.select_all)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // never write into stale recycler or button references.
        viewModel
            .filterItems
            .observe(viewLifecycleOwner, Observer(::updateItems))
        viewModel
            .filterBtnText
            .observe(viewLifecycleOwner, Observer<StringVO> {
                selectAllBtn.text = it.get(requireContext())
            })
        selectAllBtn.setOnClickListener {
            viewModel.selectUnSelectAll()
        }
    }

    /**
     * Only the filter item is handled here, and the result is set before router.exit so it is in
     * place when the screen leaves. Every other id falls through to the base class.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.m_filter -> {
                setResult()
                router.exit()
                return true
            }
        }
        return super.onMenuItemClick(item)
    }

    /**
     * Both key strings must match the ones the receiver registered for. With no attached activity,
     * the safe calls make this a silent no-op.
     */
    private fun setResult() {
        activity
            ?.supportFragmentManager
            ?.setFragmentResult(
                "filter_result_key",
                bundleOf(
                    "filter_state_key" to viewModel.filterState
                )
            )
    }

    private fun updateItems(itemsVO: List<IViewObject>) {
        // Each emission rebuilds the whole model list, and Epoxy diffs the models by their ids, so
        // ids must be unique and stable. Objects of any other IViewObject type fall through the
        // when and are not shown.
        recycler.withModels {
            itemsVO.forEach { viewObject ->
                when (viewObject) {
                    is FilterHeaderVO -> {
                        FilterHeaderEpoxyModel_()
                            .id(viewObject.id)
                            .viewObject(viewObject)
                            .addTo(this@withModels)
                    }
                    is FilterItemVO -> {
                        FilterItemEpoxyModel_()
                            .id(viewObject.id)
                            .viewObject(viewObject)
                            .onCheckedChangeListener(viewModel::setFilterItemChecked)
                            .addTo(this@withModels)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .id(viewObject.id)
                            .acceptState(viewObject)
                            .addTo(this@withModels)
                    }
                }
            }
        }
    }
}
