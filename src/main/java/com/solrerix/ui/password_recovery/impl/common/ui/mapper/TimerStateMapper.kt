/*
 * Builds the resend-timer view object from the remaining attempts and the countdown state. Once no
 * attempts remain, Unavailable is returned whatever the countdown says. Otherwise, Remainder gives
 * a formatted countdown and Ready gives the resend action.
 */
package com.solrerix.ui.password_recovery.impl.common.ui.mapper

import com.solrerix.domain.password_recovery.model.ResendCountdown
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.password_recovery.impl.R
import com.solrerix.ui.password_recovery.widget.sendcode.ResendTimerVO

import javax.inject.Inject

class TimerStateMapper @Inject constructor() {

    fun map(
        remainingAttemptsCount: Int,
        resendCountdown: ResendCountdown
    ): ResendTimerVO {
        return when {
            // Zero and negative counts are both treated as exhausted.
            remainingAttemptsCount <= 0 -> {
                ResendTimerVO.Unavailable("resend_timer_vo_unavailable")
            }
            else -> when (resendCountdown) {
                is ResendCountdown.Remainder -> {
                    // The id embeds the seconds value, for example 30 gives
                    // "resend_timer_vo_countdown_30", so every tick produces a distinct id.
                    // Ready's id likewise changes with the attempts count.
                    ResendTimerVO.Countdown(
                        id = "resend_timer_vo_countdown_${resendCountdown.value}",
                        text = IStringVO.Resource(
                            R.string.password_recovery_send_code_action_resend_countdown_format,
                            resendCountdown.value
                        )
                    )
                }
                is ResendCountdown.Ready -> {
                    ResendTimerVO.Ready(
                        id = "resend_timer_vo_ready_$remainingAttemptsCount",
                        text = IStringVO.Resource(R.string.password_recovery_send_code_action_resend_available)
                    )
                }
            }
        }
    }
}
