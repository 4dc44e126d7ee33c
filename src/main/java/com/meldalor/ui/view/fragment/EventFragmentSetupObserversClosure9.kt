/*
 * RxJava predicate that keeps only EventHeaderFragment UI events of the Subscription kind.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Predicate

internal object EventFragmentSetupObserversClosure9 : Predicate<EventHeaderFragment.UIEvent> {

    override fun test(it: EventHeaderFragment.UIEvent): Boolean = it is EventHeaderFragment.UIEvent.Subscription
}
