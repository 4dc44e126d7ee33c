/*
 * Treats two view states as the same whenever their tags match, whatever else differs between
 * them.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState

internal object PassportDataCompletionOrchestratorFragmentObserveViewStateUpdatesClosure : (PassportDataCompletionViewState, PassportDataCompletionViewState) -> Boolean {
    override fun invoke(lhs: PassportDataCompletionViewState, rhs: PassportDataCompletionViewState): Boolean {
        // For example, two states that both carry the tag "complete" but different contents
        // compare as equal.
        return lhs.tag == rhs.tag
    }
}
