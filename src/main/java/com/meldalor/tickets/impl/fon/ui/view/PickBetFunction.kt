/*
 * Passes the string id from a bet-pick click on to the fragment's pickBet.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class PickBetFunction(
        private val fragment: TicketTemplatesFragment
) : Function1<String, Unit> {

    override fun invoke(id: String) {
        fragment.pickBet(id)
    }

}
