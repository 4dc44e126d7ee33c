/*
 * Shows the bet-type filter list and sends the chosen filter back to the caller. The view model
 * supplies view objects through items, and updateItems turns them into Epoxy models, wiring
 * single-filter rows to viewModel.selectFilter. The toolbar's filter menu item calls
 * viewModel.saveResult. The filter then arrives through setResultEvent, and setResult posts it as
 * a fragment result on the activity's fragment manager before calling router.exit(). The fragment
 * keeps no selection state of its own.
 */
package com.solrerix.bets.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.bets.impl.ui.data.BettingHistoryFilterPayload
import com.solrerix.bets.impl.ui.viewmodel.BettingHistoryFilterViewModel
import com.solrerix.bets.impl.ui.viewmodel.IBettingHistoryFilterViewModel
import com.solrerix.bets.impl.ui.widget.filter.BetTypeFilterHeaderVO
import com.solrerix.bets.impl.ui.widget.filter.BetTypeFilterHeaderWidget_
import com.solrerix.bets.impl.ui.widget.filter.BetTypeFilterSingleVO
import com.solrerix.bets.impl.ui.widget.filter.BetTypeFilterSingleWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class BettingHistoryFilterFragment
    : Hilt_BettingHistoryFilterFragment() {

    companion object {

        /**
         * Stores the payload in the arguments bundle under the key "payload", so any reader of
         * these arguments must use the same key.
         */
        fun instantiate(
            payload: BettingHistoryFilterPayload
        ): BettingHistoryFilterFragment {
            return BettingHistoryFilterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }

    }

    override val viewModelClass: KClass<out ViewModel>
        get() = BettingHistoryFilterViewModel::class

    private lateinit var itemsRv: CustomEpoxyRecyclerView

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = getString(R.string.section_filters),
            menuId = R.menu.m_betting_history_filter
        )
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_betting_history_filter, container, false).apply {
            itemsRv = findViewById(R.id.items_rv)
            // A fixed size lets the recycler skip relayout of itself when items change, and
            // clearing the animator makes rebuilt rows replace old ones without change animations.
            itemsRv.setHasFixedSize(true)
            itemsRv.itemAnimator = null
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and are not doubled when it is recreated.
        viewModel.items.observe(viewLifecycleOwner) {
            updateItems(
                items = it
            )
        }
        viewModel.setResultEvent.observe(viewLifecycleOwner) {
            setResult(
                filter = it
            )
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only this item saves. The result is not sent here but later, when setResultEvent
            // fires.
            R.id.m_filter -> {
                viewModel.saveResult()
                true
            }
            else -> super.onMenuItemClick(item)
        }
    }

    private fun setResult(filter: BetTypeFilterVO) {
        // Both keys must match the listener registered on the activity's fragment manager. The
        // result is posted before router.exit(). If activity is null, nothing is posted but exit
        // still runs.
        activity?.supportFragmentManager?.setFragmentResult(
            "betting_history_filter_request_key",
            bundleOf(
                "betting_history_filter_state_key" to filter
            )
        )
        router.exit()
    }

    private fun updateItems(
        items: List<IViewObject>
    ) {
        // Each call rebuilds the whole model list, and the view objects' ids let Epoxy match old
        // and new rows. View objects of any other type are silently skipped.
        itemsRv.withModels {
            items.forEach {
                when (it) {
                    is BetTypeFilterHeaderVO -> {
                        BetTypeFilterHeaderWidget_()
                            .id(it.id)
                            .viewObject(it)
                            .addTo(this)
                    }
                    is BetTypeFilterSingleVO -> {
                        BetTypeFilterSingleWidget_()
                            .id(it.id)
                            .viewObject(it)
                            .onBetTypeSingleClickListener(
                                viewModel::selectFilter
                            )
                            .addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .id(it.id)
                            .acceptState(it)
                            .addTo(this)
                    }
                }
            }
        }
    }

}
