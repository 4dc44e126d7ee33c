package com.solrerix.data.password_recovery.impl

import com.solrerix.domain.password_recovery.model.PasswordRecoveryType

/**
 * Keeps the running password recovery process (its id, the recovery type and the login it was
 * started for) across screens and restarts.
 */
internal interface IPasswordRecoveryLocalDataSource {
    suspend fun savePasswordRecoveryProcessID(processId: String?)
    suspend fun getPasswordRecoveryProcessID(): String?
    suspend fun savePasswordRecoveryType(recoveryType: PasswordRecoveryType)

    /**
     * The stored type's enum name, or null when none is stored.
     */
    suspend fun getPasswordRecoveryType(): String?
    suspend fun savePasswordRecoveryLogin(login: String)
    suspend fun getPasswordRecoveryLogin(): String?
    suspend fun clearPasswordRecoveryProcessData()
}
