/*
 * RxJava filter that passes only SubEventSubscription adapter UI events and drops all other event
 * types.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.EventAdapter
import io.reactivex.functions.Predicate

internal object EventFragmentSetupObserversClosure10 : Predicate<EventAdapter.UIEvent> {
    override fun test(it: EventAdapter.UIEvent) = it is EventAdapter.UIEvent.SubEventSubscription
}
