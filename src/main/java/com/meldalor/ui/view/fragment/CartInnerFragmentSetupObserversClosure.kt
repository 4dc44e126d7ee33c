/*
 * RxJava predicate that passes only BetSlipAdapter click events and drops every other adapter
 * event type.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.BetSlipAdapter

import io.reactivex.functions.Predicate

internal object CartInnerFragmentSetupObserversClosure : Predicate<BetSlipAdapter.BetSlipAdapterEvent> {
    override fun test(it: BetSlipAdapter.BetSlipAdapterEvent): Boolean {
        return it is BetSlipAdapter.BetSlipAdapterEvent.ClickEvent
    }
}
