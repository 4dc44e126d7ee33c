/*
 * Carries the list of recovery types that the password recovery flow can offer.
 */
package com.meldalor.passwordrecovery.commons.ui.view.data

class PasswordRecoveryConfig(
    val availableRecoveryTypes: List<RecoveryType>
)
