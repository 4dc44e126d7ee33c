/*
 * Shows the used free bets page. createUi configures the list container with a success callback
 * that feeds the adapter, an empty check, a layout manager and item spacing. setupObservers turns
 * the view model's history stream into list resources for that container and routes taps on
 * withdrawn free bets to the coupon history screen. The base class's setupUi starts loading
 * through restoreAction.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.ui.view.adapter.FreeBetsListAdapter
import com.meldalor.ui.view.adapter.decor.SpacingDecorator
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import org.jetbrains.anko.dip

class HistoryFreeBetsFragment : FreebetsInnerFragment() {

    override fun createUi(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view =
                inflater.inflate(R.layout.f_freebets_inner_fragment_history, null)
        val recyclerviewContainer =
                view.findViewById<View>(
                        R.id.f_freebet_inner_rcv
                ) as RecyclerViewStatefulContainer<ArrayList<FreeBetVO>>
        // Each successful resource hands its list to the adapter.
        recyclerviewContainer.onSuccess = { elements ->
            adapter.update(elements)
        }
        // A successful but empty list is reported to the container as empty.
        recyclerviewContainer.empty = { it.isEmpty() }
        recyclerviewContainer.recyclerView.layoutManager = object: LinearLayoutManager(activity) {
            override fun supportsPredictiveItemAnimations(): Boolean = false

        }
        // Both spacings are 10 dp converted to pixels; at density 2.0 that is 20 px.
        val divider = SpacingDecorator(
                recyclerviewContainer.context.dip(10),
                recyclerviewContainer.context.dip(10),
                false)
        recyclerviewContainer.recyclerView.addItemDecoration(divider)
        // Stored in the shared field only once configured, and setupUi attaches the adapter
        // through it.
        this.recyclerviewContainer = recyclerviewContainer
        return view
    }

    override fun setupObservers() {
        viewModel.historyFreeBets
                .distinctUntilChanged()
                .map {
                    val r = when (it) {
                        is Resource.Success -> Resource.Success(ArrayList(it.data), it.source)
                        is Resource.Loading -> Resource.Loading<ArrayList<FreeBetVO>>()
                        is Resource.Error -> Resource.Error<ArrayList<FreeBetVO>>(it.errorCode,
                                it.errorValue, it.errorMessage)
                        is Resource.Failure -> Resource.Failure<ArrayList<FreeBetVO>>(it.throwable)
                    }
                    r
                }
                .reactOnUi {
                    // Dropped while the container is still null.
                    recyclerviewContainer?.resource = it
                }
        adapter.events.reactOnUi {
            when (it) {
                is FreeBetsListAdapter.UIEvent.WithdrawnFreeBetClicked -> {
                    // Opens the coupon history for the clicked free bet's couponMarker.
                    navigatorView.showCouponHistory(it.freeBet.couponMarker)

                }
            }
        }
    }


    override val restoreAction: () -> Unit
        get() = {
            viewModel.loadHistoryFreeBets()
        }

    companion object {
        fun instantiate(): HistoryFreeBetsFragment {
            return HistoryFreeBetsFragment()

        }
    }
}
