/*
 * A string callback delegated to the view model's notifyOnDescriptionTextChange, so each
 * description text passes straight to the view model.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel
import kotlin.reflect.KFunction1

private class TicketTemplatesDescriptionChangeRef(viewModel: ITicketTemplatesViewModel)
    : (String) -> Unit,
      KFunction1<String, Unit> by (viewModel::notifyOnDescriptionTextChange)
