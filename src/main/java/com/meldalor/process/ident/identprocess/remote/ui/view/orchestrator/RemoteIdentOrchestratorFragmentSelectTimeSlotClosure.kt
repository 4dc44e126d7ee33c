/*
 * Factory object that builds a new time slot selection fragment through its instantiate method on
 * each call.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSelectTimeSlotFragment

internal object RemoteIdentOrchestratorFragmentSelectTimeSlotClosure: () -> RemoteIdentSelectTimeSlotFragment {
    override fun invoke() = RemoteIdentSelectTimeSlotFragment.instantiate()
}
