/*
 * Supplies a new SimpleIdentSendInnFragment on each call, as a no-argument function object usable
 * wherever a fragment factory is expected.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendInnFragment

internal object SimpleIdentOrchestratorFragmentSendInnClosure :
    () -> SimpleIdentSendInnFragment {

    override operator fun invoke(): SimpleIdentSendInnFragment {
        return SimpleIdentSendInnFragment.instantiate()
    }
}
