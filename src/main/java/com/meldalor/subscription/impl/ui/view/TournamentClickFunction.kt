/*
 * Forwards each Int it receives to the fragment's onTournamentClicked, exposing that handler as a
 * function object.
 */
package com.meldalor.subscription.impl.ui.view

internal class TournamentClickFunction(private val receiver: EventSubscriptionFragment
) : kotlin.Function1<kotlin.Int, kotlin.Unit> {

    override fun invoke(p1: Int) {
        receiver.onTournamentClicked(p1)
    }
}
