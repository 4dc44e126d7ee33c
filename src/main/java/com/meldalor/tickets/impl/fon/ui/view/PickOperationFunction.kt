/*
 * Passes the string id from an operation-pick click on to the fragment's pickOperation.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class PickOperationFunction(
        private val fragment: TicketTemplatesFragment
) : Function1<String, Unit> {

    override fun invoke(id: String) {
        fragment.pickOperation(id)
    }

}
