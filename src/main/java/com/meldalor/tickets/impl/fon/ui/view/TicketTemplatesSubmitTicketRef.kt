/*
 * A zero-argument callback delegated to the view model's submitTicket, so each invoke asks the
 * view model to submit.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel
import kotlin.reflect.KFunction0

private class TicketTemplatesSubmitTicketRef(viewModel: ITicketTemplatesViewModel)
    : () -> Unit,
      KFunction0<Unit> by (viewModel::submitTicket)
