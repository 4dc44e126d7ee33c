/*
 * Function object that, on each call, returns the fragment from
 * QiwiIdentCreateProcessFragment.instantiate(); as an object it holds no state.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCreateProcessFragment

internal object QiwiIdentOrchestratorFragmentCreateProcessClosure : () -> QiwiIdentCreateProcessFragment {
    override fun invoke(): QiwiIdentCreateProcessFragment {
        return QiwiIdentCreateProcessFragment.instantiate()
    }
}
