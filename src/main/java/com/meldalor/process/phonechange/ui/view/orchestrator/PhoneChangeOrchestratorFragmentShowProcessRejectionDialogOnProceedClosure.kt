/*
 * No-op proceed action: invoking it does nothing and returns Unit.
 */
package com.meldalor.process.phonechange.ui.view.orchestrator

internal object PhoneChangeOrchestratorFragmentShowProcessRejectionDialogOnProceedClosure : () -> Unit {

    override fun invoke() = Unit
}
