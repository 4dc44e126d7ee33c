/*
 * Fragment factory that calls the send-passport fragment's instantiate method each time it is
 * invoked; it holds no state.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendPassportFragment

internal object CardIdentOrchestratorFragmentSendPassportClosure: () -> CardIdentSendPassportFragment {

    override fun invoke(): CardIdentSendPassportFragment =
        CardIdentSendPassportFragment.instantiate()
}
