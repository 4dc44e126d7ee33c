/*
 * Callback with no arguments that calls the fragment's pickFile each time it runs.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class PickFileFunction(
       private val fragment: TicketTemplatesFragment
) : Function0<Unit> {

       override fun invoke() {
              fragment.pickFile()
       }

}
