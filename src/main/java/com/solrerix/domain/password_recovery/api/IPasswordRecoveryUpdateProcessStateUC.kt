/*
 * Contract for refreshing the process state, reporting only success or failure.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.core.common.data.FResult

interface IPasswordRecoveryUpdateProcessStateUC {
    suspend operator fun invoke(): FResult<Unit>
}
