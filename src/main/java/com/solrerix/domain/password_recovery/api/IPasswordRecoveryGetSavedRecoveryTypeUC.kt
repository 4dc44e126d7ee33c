/*
 * Contract for reading the saved password recovery type, which is non-null.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.domain.password_recovery.model.PasswordRecoveryType

interface IPasswordRecoveryGetSavedRecoveryTypeUC {
    suspend operator fun invoke(): PasswordRecoveryType
}
