/*
 * Contract for waiting until password recovery completes, checking at the given interval.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.core.common.data.FResult

import kotlin.time.Duration

interface IPasswordRecoveryCheckIsCompletedUC {
    suspend operator fun invoke(interval: Duration): FResult<Unit>
}
