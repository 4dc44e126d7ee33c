/*
 * Passes the string id from a club-pick click on to the fragment's pickClub.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class PickClubFunction(
        private val fragment: TicketTemplatesFragment
) : Function1<String, Unit> {

    override fun invoke(id: String) {
        fragment.pickClub(id)
    }

}
