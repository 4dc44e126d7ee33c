/*
 * Reports whether a recovery process response says the process has finished, straight from its
 * flag.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse

internal class ProcessCompletedCheck {
    suspend operator fun invoke(response: PasswordRecoveryProcessResponse): Boolean {
        return response.isCompleted
    }
}
