/*
 * Builds a cold flow that counts down once per second from the given interval, then emits Ready
 * and completes.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetResendCountdownUC
import com.solrerix.domain.password_recovery.model.ResendCountdown
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

class PasswordRecoveryGetResendCountdownUC @Inject constructor() :
    IPasswordRecoveryGetResendCountdownUC {
    override suspend fun invoke(intervalSeconds: Int): Flow<ResendCountdown> = flow {

        var endRest = intervalSeconds
        // A zero or negative interval emits Ready at once, with no delay.
        if (endRest <= 0) return@flow emit(ResendCountdown.Ready)

        emit(ResendCountdown.Remainder(endRest))

        while (true) {
            endRest -= 1

            // For example, an interval of 3 emits Remainder(3), then Remainder(2) and Remainder(1)
            // a second apart, then Ready one second later.
            delay(1.seconds)

            if (endRest <= 0) {
                return@flow emit(ResendCountdown.Ready)
            }

            emit(ResendCountdown.Remainder(endRest))
        }
    }
}
