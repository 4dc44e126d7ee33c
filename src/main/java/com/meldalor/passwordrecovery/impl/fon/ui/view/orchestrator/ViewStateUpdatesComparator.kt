package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState

/**
 * Compares view states:
 * returns true when both states have the same tag.
 */
internal object ViewStateUpdatesComparator : (PasswordRecoveryViewState, PasswordRecoveryViewState) -> Boolean {

    /**
     * Only tags are compared, so two states with the same tag but different contents count as
     * equal and the update is treated as unchanged.
     */
    override fun invoke(
        state1: PasswordRecoveryViewState,
        state2: PasswordRecoveryViewState
    ): Boolean =
        state1.tag == state2.tag
}
