/*
 * Contract for reading the saved login as a non-null string.
 */
package com.solrerix.domain.password_recovery.api

interface IPasswordRecoveryGetSavedLoginUC {
    suspend operator fun invoke(): String
}
