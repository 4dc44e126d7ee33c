/*
 * Supplies a new SimpleIdentConfirmInnFragment on each call, as a no-argument function object that
 * can be passed wherever a fragment factory is expected.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentConfirmInnFragment

internal object SimpleIdentOrchestratorFragmentConfirmInnClosure :
    () -> SimpleIdentConfirmInnFragment {

    override operator fun invoke(): SimpleIdentConfirmInnFragment {
        return SimpleIdentConfirmInnFragment.instantiate()
    }
}
