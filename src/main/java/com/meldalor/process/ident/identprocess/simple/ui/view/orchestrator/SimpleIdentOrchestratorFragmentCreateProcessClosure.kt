/*
 * Supplies a new SimpleIdentCreateProcessFragment on each call, as a no-argument function object
 * that can be passed wherever a fragment factory is expected.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCreateProcessFragment

internal object SimpleIdentOrchestratorFragmentCreateProcessClosure :
    () -> SimpleIdentCreateProcessFragment {

    override operator fun invoke(): SimpleIdentCreateProcessFragment {
        return SimpleIdentCreateProcessFragment.instantiate()
    }
}
