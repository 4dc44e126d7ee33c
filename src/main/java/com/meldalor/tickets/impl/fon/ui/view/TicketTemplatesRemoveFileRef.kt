/*
 * A File callback delegated to the view model's removeFile, which passes the received file through
 * unchanged.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketTemplatesViewModel
import java.io.File
import kotlin.reflect.KFunction1

private class TicketTemplatesRemoveFileRef(viewModel: ITicketTemplatesViewModel)
    : (File) -> Unit,
      KFunction1<File, Unit> by (viewModel::removeFile)
