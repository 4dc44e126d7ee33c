/*
 * Supplies a new SimpleIdentPendingIdentFragment on each call, as a no-argument function object
 * usable wherever a fragment factory is expected.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentPendingIdentFragment

internal object SimpleIdentOrchestratorFragmentShowPendingIdentClosure :
    () -> SimpleIdentPendingIdentFragment {

    override operator fun invoke(): SimpleIdentPendingIdentFragment {
        return SimpleIdentPendingIdentFragment.instantiate()
    }
}
