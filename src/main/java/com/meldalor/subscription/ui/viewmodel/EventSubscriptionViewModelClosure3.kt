/*
 * RxJava filter that lets an AccumulatedEvents value pass only when its isSuccess() returns true.
 */
package com.meldalor.subscription.ui.viewmodel

import io.reactivex.functions.Predicate

internal object EventSubscriptionViewModelClosure3 : Predicate<EventSubscriptionViewModel.AccumulatedEvents> {
    override fun test(it: EventSubscriptionViewModel.AccumulatedEvents) = it.isSuccess()
}
