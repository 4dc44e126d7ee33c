/*
 * Predicate that passes only confirmed events from the bet slip adapter, letting clicks, deletes
 * and every other event type fall out.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.BetSlipAdapter

import io.reactivex.functions.Predicate

internal object CartInnerFragmentSetupObserversClosure4 : Predicate<BetSlipAdapter.BetSlipAdapterEvent> {
    override fun test(it: BetSlipAdapter.BetSlipAdapterEvent): Boolean {
        return it is BetSlipAdapter.BetSlipAdapterEvent.ConfirmedEvent
    }
}
