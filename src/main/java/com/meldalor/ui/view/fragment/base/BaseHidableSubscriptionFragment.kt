/*
 * Turns history row clicks into event lookups and shows the result through the navigator, for
 * fragments built on BaseHideableFragment. Clicks from the subclass's adapterEvents are narrowed
 * to EventClick, passed through pendingEventFilter and sent to viewModel.getEventById. The view
 * model's pendingEventObservable then shows the progress dialog while loading, hides it on success
 * or NoEventFound, and on success calls showEvent.
 */
package com.meldalor.ui.view.fragment.base

import androidx.annotation.CallSuper

import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.fragment.BaseHideableFragment
import com.meldalor.ui.viewmodel.contract.ISubscriptionsBaseViewModel
import com.meldalor.ui.viewmodel.contract.ISubscriptionsBaseViewModel.PendingEvent

import io.reactivex.Observable

abstract class BaseHidableSubscriptionFragment<VM : ISubscriptionsBaseViewModel> : BaseHideableFragment<VM>(), INavigatorView.Child {

    abstract val adapterEvents: Observable<HistoryAdapter.Event>
    /**
     * The default accepts every click. setupObservers reads the current value once while building
     * the chain, so a subclass must assign it before that call; later assignments leave the built
     * filter unchanged.
     */
    protected var pendingEventFilter: (HistoryAdapter.Event) -> Boolean = { true }

    @CallSuper
    override fun setupObservers() {
        adapterEvents
                .filter { it is HistoryAdapter.Event.EventClick }
                .map { it as HistoryAdapter.Event.EventClick }
                .filter(pendingEventFilter)
                .reactOnUi { viewModel.getEventById(it.eventId) }

        viewModel.pendingEventObservable.reactOnUi { event ->
            when (event) {
                is PendingEvent.StartedLoading -> {
                    navigatorView.showProgressDialog()
                }
                is PendingEvent.Success -> {
                    navigatorView.apply {
                        hideProgressDialog()
                        event.event.also { it.lineType = event.lineType }.let {
                            showEvent(event.lineType, it)
                        }
                    }
                }
                is PendingEvent.NoEventFound -> {
                    navigatorView.hideProgressDialog()
                }
            }
        }
    }
}
