/*
 * A zero-argument callback that forwards invoke and every other KFunction0 member to the
 * fragment's showNoFilesPermissionError reference.
 */
package com.meldalor.tickets.impl.fon.ui.view

import kotlin.reflect.KFunction0

private class PickFileFilesPermissionDenied(fragment: TicketTemplatesFragment)
    : () -> Unit,
      KFunction0<Unit> by (fragment::showNoFilesPermissionError)
