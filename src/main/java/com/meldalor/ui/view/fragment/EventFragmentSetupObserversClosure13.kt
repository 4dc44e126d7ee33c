/*
 * RxJava predicate keeping just SubEventSubscription UI events from EventAdapter; any other
 * UIEvent kind returns false and is dropped.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.EventAdapter
import io.reactivex.functions.Predicate

internal object EventFragmentSetupObserversClosure13 : Predicate<EventAdapter.UIEvent> {

    override fun test(it: EventAdapter.UIEvent): Boolean = it is EventAdapter.UIEvent.SubEventSubscription
}
