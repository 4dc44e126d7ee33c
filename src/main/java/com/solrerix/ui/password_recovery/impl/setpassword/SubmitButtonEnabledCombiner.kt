/*
 * Reports submit as enabled only when both password flags are true.
 */
package com.solrerix.ui.password_recovery.impl.setpassword

internal class SubmitButtonEnabledCombiner {

    suspend operator fun invoke(password: Boolean, repeatPassword: Boolean): Boolean {
        return password && repeatPassword
    }
}
