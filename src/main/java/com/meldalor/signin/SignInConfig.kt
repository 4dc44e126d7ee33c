/*
 * Holds fixed lists of the sign-in methods and password-recovery channels that the sign-in flow
 * offers.
 */
package com.meldalor.signin

import com.meldalor.process.passwordrecovery.ui.view.data.RecoveryType
import com.meldalor.signin.domain.AuthType

object SignInConfig {
    /**
     * SignInFragmentModule passes this list to each SignInViewModel it creates.
     */
    val availableAuthTypes: List<AuthType> = listOf(
        AuthType.PHONE,
        AuthType.ACCOUNT,
        AuthType.EMAIL
    )

    val availableRecoveryTypes: List<RecoveryType> = listOf(
        RecoveryType.PHONE,
        RecoveryType.EMAIL
    )
}
