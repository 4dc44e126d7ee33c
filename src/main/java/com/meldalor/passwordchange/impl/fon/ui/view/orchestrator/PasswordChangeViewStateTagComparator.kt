package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState

/**
 * Treats two view states as the same when their tags match.
 */
internal object PasswordChangeViewStateTagComparator : (PasswordChangeViewState, PasswordChangeViewState) -> Boolean {

    /**
     * Only the tags are compared, so states with equal tags count as the same even when their
     * other fields differ.
     */
    override fun invoke(state1: PasswordChangeViewState, state2: PasswordChangeViewState) = state1.tag == state2.tag

}
