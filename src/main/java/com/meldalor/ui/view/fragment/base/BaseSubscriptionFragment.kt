/*
 * Builds the same click-to-event flow on BaseFragment: EventClick items from adapterEvents pass
 * pendingEventFilter and trigger viewModel.getEventById, and the resulting pending events drive
 * the navigator's progress dialog and showEvent.
 */
package com.meldalor.ui.view.fragment.base

import androidx.annotation.CallSuper

import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.fragment.BaseFragment
import com.meldalor.ui.viewmodel.contract.ISubscriptionsBaseViewModel

import io.reactivex.Observable

abstract class BaseSubscriptionFragment<VM : ISubscriptionsBaseViewModel> : BaseFragment<VM>(), INavigatorView.Child {

    abstract val adapterEvents: Observable<HistoryAdapter.Event>
    /**
     * Captured when setupObservers builds the click chain, so an override or assignment must
     * already be in place by then.
     */
    open var pendingEventFilter: (HistoryAdapter.Event) -> Boolean = { true }

    @CallSuper
    override fun setupObservers() {
        adapterEvents
                .filter { it is HistoryAdapter.Event.EventClick }
                .map { it as HistoryAdapter.Event.EventClick }
                .filter(pendingEventFilter)
                .reactOnUi { viewModel.getEventById(it.eventId) }

        viewModel.pendingEventObservable.reactOnUi { event ->
            when (event) {
                is ISubscriptionsBaseViewModel.PendingEvent.StartedLoading -> {
                    navigatorView.showProgressDialog()
                }
                is ISubscriptionsBaseViewModel.PendingEvent.Success -> {
                    navigatorView.apply {
                        hideProgressDialog()
                        // Writes lineType onto the loaded event object itself before passing both
                        // to showEvent, so the event keeps that line type afterwards; the dialog
                        // is hidden first.
                        event.event.also { it.lineType = event.lineType }.let {
                            showEvent(event.lineType, it)
                        }
                    }
                }
                is ISubscriptionsBaseViewModel.PendingEvent.NoEventFound -> {
                    navigatorView.hideProgressDialog()
                }
            }
        }
    }
}
