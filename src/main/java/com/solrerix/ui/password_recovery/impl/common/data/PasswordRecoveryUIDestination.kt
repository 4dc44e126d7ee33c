package com.solrerix.ui.password_recovery.impl.common.data

/**
 * UI destinations of the password recovery flow
 */
sealed class PasswordRecoveryUIDestination {
    /**
     * Destinations carry no data, so each is a singleton object and can be compared by identity.
     */
    object CreateProcess : PasswordRecoveryUIDestination()

    object SendCode : PasswordRecoveryUIDestination()

    object SetPassword : PasswordRecoveryUIDestination()
}
