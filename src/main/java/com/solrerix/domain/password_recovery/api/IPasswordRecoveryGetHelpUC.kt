/*
 * Contract for an optional help string, which is empty when nothing is available.
 */
package com.solrerix.domain.password_recovery.api

import com.gojuno.koptional.Optional

interface IPasswordRecoveryGetHelpUC {
    suspend operator fun invoke(): Optional<String>
}
