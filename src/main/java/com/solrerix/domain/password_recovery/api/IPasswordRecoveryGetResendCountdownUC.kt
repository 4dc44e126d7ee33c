/*
 * Contract for a Flow of resend countdown values, driven by an interval given in seconds.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.domain.password_recovery.model.ResendCountdown

import kotlinx.coroutines.flow.Flow

interface IPasswordRecoveryGetResendCountdownUC {
    suspend operator fun invoke(intervalSeconds: Int): Flow<ResendCountdown>
}
