/*
 * Shows the active free bets in a stateful recycler container, with a stats block holding their
 * count and sum. createUi inflates the layout, sets up the container's success and empty handlers,
 * layout manager and spacing, and stores the container in recyclerviewContainer. setupObservers
 * depends on that stored reference. It takes the view model's active free bets and skips repeated
 * values. It rebuilds each Resource variant as an ArrayList-typed one to match the container's
 * type, then passes it to the container. The stats stream fills the count and sum views.
 */
package com.meldalor.ui.view.fragment

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.ui.view.adapter.decor.SpacingDecorator
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.android.extension.ui.visible
import org.jetbrains.anko.dip
import android.os.Bundle

class ActiveFreeBetsFragment : FreebetsInnerFragment() {

    companion object {

        fun instantiate(): ActiveFreeBetsFragment {
            return ActiveFreeBetsFragment()
        }
    }

    /**
     * Supplies a fresh load of active free bets as this fragment's restore action.
     */
    override val restoreAction: () -> Unit get() = {
        viewModel.loadActiveFreeBets()
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // +++ UI
        val createdView = inflater.inflate(R.layout.f_freebets_inner_fragment_active, null)
        createdView
            .findViewById<RecyclerViewStatefulContainer<ArrayList<FreeBetVO>>>(R.id.f_freebet_inner_rcv)
            .run {
                onSuccess = {
                    adapter.update(it)
                }
                // A successful result counts as empty when the list has no items.
                empty = {
                    it.isEmpty()
                }

                recyclerView.layoutManager =
                    object : LinearLayoutManager(activity) {
                        // Predictive item animations are turned off for this list.
                        override fun supportsPredictiveItemAnimations(): Boolean {
                            return false
                        }
                    }

                recyclerView.addItemDecoration(
                    SpacingDecorator(context.dip(10f), context.dip(10f), false)
                )

                // Stored for setupObservers. The later setResource call is null-safe, so resources
                // are dropped if this assignment never ran.
                recyclerviewContainer = this
            }

        // --- UI

        return createdView
    }

    @SuppressLint("StringFormatMatches")
    override fun setupObservers() {
        // Fetch FreeBets
        val freeBets = viewModel.activeFreeBets
            .distinctUntilChanged()
            .map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.Success(ArrayList(resource.data), resource.source)
                    is Resource.Loading -> Resource.Loading<ArrayList<FreeBetVO>>()
                    is Resource.Error -> Resource.Error<ArrayList<FreeBetVO>>(resource.errorCode, resource.errorValue, resource.errorMessage)
                    is Resource.Failure -> Resource.Failure<ArrayList<FreeBetVO>>(resource.throwable)
                }
            }

        freeBets.reactOnUi {
            recyclerviewContainer?.setResource(it)
        }

        // Fetch freebets stats
        val stats = viewModel.freeBetsStats
            .distinctUntilChanged()

        stats.reactOnUi {
            // The stats block is made visible when a stats value arrives.
            requireView().findViewById<LinearLayout>(R.id.f_freebets_inner_fragment_fb_stats_container).visible()

            // it.number is passed twice: once to choose the plural form and once as the format
            // argument. For example, 3 picks the form for 3 and prints "3".
            requireView().findViewById<TextView>(R.id.f_freebets_inner_fragment_fb_count).text =
                context?.resources?.getQuantityString(R.plurals.freebets_number, it.number, it.number)
            requireView().findViewById<TextView>(R.id.f_freebets_inner_fragment_fb_sum).text =
                currencyFormatter.format(it.sum)
        }
    }
}
