/*
 * Contract for a non-suspending Flow of password recovery error events that observers can collect.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent

import kotlinx.coroutines.flow.Flow

interface IPasswordRecoveryGetProcessErrorEventUC {
    operator fun invoke(): Flow<PasswordRecoveryErrorEvent>
}
