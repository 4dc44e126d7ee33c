/*
 * A string callback delegated to the view model's selectItem, which passes the received string
 * through unchanged.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel
import kotlin.reflect.KFunction1

private class TicketTemplatesSelectItemRef(viewModel: ITicketTemplatesViewModel)
    : (String) -> Unit,
      KFunction1<String, Unit> by (viewModel::selectItem)
