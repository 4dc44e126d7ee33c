/*
 * Maps an adapter event to the item index of a click event; any other event type throws
 * ClassCastException at the cast.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.BetSlipAdapter

import io.reactivex.functions.Function

internal object CartInnerFragmentSetupObserversClosure2 : Function<BetSlipAdapter.BetSlipAdapterEvent, Int> {
    override fun apply(adapterEvent: BetSlipAdapter.BetSlipAdapterEvent): Int {
        return (adapterEvent as BetSlipAdapter.BetSlipAdapterEvent.ClickEvent).index
    }
}
