package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

/**
 * No-op action for proceeding after a process rejection.
 */
internal object ProcessRejectionProceed : () -> Unit {

    override fun invoke() = Unit

}
