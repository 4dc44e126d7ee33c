/*
 * Polls the repository until the recovery process reports that it is complete or a check fails. It
 * waits one interval before every check and returns the final result with its data dropped.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.ext.ignoreData
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.password_recovery.api.IPasswordRecoveryRepository
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCheckIsCompletedUC

import javax.inject.Inject

import kotlin.time.Duration

import kotlinx.coroutines.delay

class PasswordRecoveryCheckIsCompletedUC @Inject constructor(
    private val passwordRecoveryRepository: IPasswordRecoveryRepository,
    private val localeRepository: ILocaleRepository,
) : IPasswordRecoveryCheckIsCompletedUC {
    override suspend operator fun invoke(interval: Duration): FResult<Unit> {
        // The locale is read once, so every poll uses the same language.
        val locale = localeRepository.getLocale()
        delay(interval)
        var isCompleted = passwordRecoveryRepository.checkProcessIsCompleted(locale.language)
        // The loop continues only on a successful false. For example, with a 2s interval and the
        // replies false, false, true, it makes three calls over about 6s. A failure ends the loop
        // and is returned.
        while (isCompleted is FResult.Success && !isCompleted.data) {
            delay(interval)
            isCompleted = passwordRecoveryRepository.checkProcessIsCompleted(locale.language)
        }

        return isCompleted.ignoreData()
    }
}
