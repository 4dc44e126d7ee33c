/*
 * Contract for a non-suspending Flow of password recovery process states that callers collect to
 * follow changes.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState

import kotlinx.coroutines.flow.Flow

interface IPasswordRecoveryGetProcessStateUC {
    operator fun invoke(): Flow<PasswordRecoveryProcessState>
}
