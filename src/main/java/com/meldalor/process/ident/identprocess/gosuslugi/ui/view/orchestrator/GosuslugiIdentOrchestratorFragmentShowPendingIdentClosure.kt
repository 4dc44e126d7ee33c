/*
 * Stateless factory that returns a new pending-ident fragment through instantiate on each invoke.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentPendingIdentFragment

internal object GosuslugiIdentOrchestratorFragmentShowPendingIdentClosure : () -> GosuslugiIdentPendingIdentFragment {
    override fun invoke() =
        GosuslugiIdentPendingIdentFragment.instantiate()
}
