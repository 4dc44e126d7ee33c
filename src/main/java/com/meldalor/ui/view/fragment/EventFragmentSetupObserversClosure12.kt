/*
 * Filter test that is true only for EventAdapter UIEvent values that are SubEventSubscription,
 * false for all other variants.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.EventAdapter
import io.reactivex.functions.Predicate

internal object EventFragmentSetupObserversClosure12 : Predicate<EventAdapter.UIEvent> {

    override fun test(it: EventAdapter.UIEvent): Boolean = it is EventAdapter.UIEvent.SubEventSubscription
}
