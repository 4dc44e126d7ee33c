/*
 * Contract for discarding any existing password recovery process. It returns nothing.
 */
package com.solrerix.domain.password_recovery.api

interface IPasswordRecoveryClearExistingProcessUC {
    suspend operator fun invoke()
}
