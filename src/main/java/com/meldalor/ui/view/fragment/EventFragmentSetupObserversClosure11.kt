/*
 * RxJava predicate that passes only EventAdapter UI events of the SubEventSubscription kind and
 * rejects every other UIEvent.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.EventAdapter
import io.reactivex.functions.Predicate

internal object EventFragmentSetupObserversClosure11 : Predicate<EventAdapter.UIEvent> {

    override fun test(it: EventAdapter.UIEvent): Boolean = it is EventAdapter.UIEvent.SubEventSubscription
}
