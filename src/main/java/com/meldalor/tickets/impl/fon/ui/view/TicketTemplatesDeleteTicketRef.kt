/*
 * A zero-argument callback whose invoke is delegated to the fragment's deleteTicket reference.
 */
package com.meldalor.tickets.impl.fon.ui.view

import kotlin.reflect.KFunction0

private class TicketTemplatesDeleteTicketRef(fragment: TicketTemplatesFragment)
    : () -> Unit,
      KFunction0<Unit> by (fragment::deleteTicket)
