/*
 * Exposes the fragment's onTournamentClicked as a function value and forwards every
 * LineTournamentVO it receives unchanged.
 */
package com.meldalor.subscription.ui.view

import com.meldalor.line.ui.holder.LineTournamentVO

internal class EventSubscriptionFragmentUpdateItemsClosure1x1x2(private val fragment: EventSubscriptionFragment) : (LineTournamentVO) -> Unit {
    override fun invoke(p: LineTournamentVO) = fragment.onTournamentClicked(p)
}
