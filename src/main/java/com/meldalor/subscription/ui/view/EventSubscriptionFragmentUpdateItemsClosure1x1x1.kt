/*
 * Wraps the fragment's onRetryClickListener as a no-argument function value that calls it on each
 * invoke.
 */
package com.meldalor.subscription.ui.view

internal class EventSubscriptionFragmentUpdateItemsClosure1x1x1(private val fragment: EventSubscriptionFragment) : () -> Unit {
    override fun invoke() = fragment.onRetryClickListener()
}
