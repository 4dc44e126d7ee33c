/*
 * Narrows an adapter event to ConfirmedEvent by a plain cast, which throws ClassCastException for
 * any other event, so it must follow a ConfirmedEvent filter.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.BetSlipAdapter

import io.reactivex.functions.Function

internal object CartInnerFragmentSetupObserversClosure5 : Function<BetSlipAdapter.BetSlipAdapterEvent, BetSlipAdapter.BetSlipAdapterEvent.ConfirmedEvent> {
    override fun apply(it: BetSlipAdapter.BetSlipAdapterEvent): BetSlipAdapter.BetSlipAdapterEvent.ConfirmedEvent {
        return it as BetSlipAdapter.BetSlipAdapterEvent.ConfirmedEvent
    }
}
