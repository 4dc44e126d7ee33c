/*
 * Holds the configuration of a code confirmation screen: notices, code length, attempts left and
 * when resending becomes available. ResendInfo turns either an exact time or an interval plus a
 * start timestamp into one absolute millisecond time.
 */
package com.meldalor.process.core.ui.data

import com.meldalor.core.vo.StringVO
import java.util.concurrent.TimeUnit

class CodeConfirmState(
    val primaryNotice: StringVO?,
    val secondaryNotice: StringVO?,
    val resendIntervalNotice: StringVO?,
    val resendBtnText: StringVO?,
    val codeLength: Int,
    val remainingAttemptsCount: Int?,
    val resendInfo: ResendInfo?,
    val updateResendIfNotInvoked: Boolean = false
) {

    /**
     * Every variant exposes an absolute epoch-millisecond time at which resend is allowed.
     */
    sealed class ResendInfo {
        abstract val resendAvailableAtMillis: Long
        class Exact(override val resendAvailableAtMillis: Long) : ResendInfo()
        class PeriodicInSecond(
            private val resendCodeIntervalSeconds: Int,
            private val timestampMillis: Long
        ) : ResendInfo() {

            /**
             * The seconds are converted to milliseconds and added to the timestamp. For example,
             * an interval of 60 and a timestamp of 1_000_000 give 1_060_000.
             */
            override val resendAvailableAtMillis: Long =
                timestampMillis + TimeUnit.MILLISECONDS.convert(
                    resendCodeIntervalSeconds.toLong(),
                    TimeUnit.SECONDS
                )
        }

        class PeriodicInMilliseconds(
            private val resendCodeIntervalMilliseconds: Int,
            private val timestampMillis: Long
        ) : ResendInfo() {

            /**
             * The Int interval is widened to Long when added, with no unit conversion.
             */
            override val resendAvailableAtMillis: Long = timestampMillis + resendCodeIntervalMilliseconds
        }
    }

    companion object {
        const val DEFAULT_CODE_LENGTH = 6
        const val DEFAULT_RESEND_CODE_INTERVAL = 60

        /**
         * Returns a state with no notices and no resend info, and a code length of 6.
         */
        fun getDefault(): CodeConfirmState {
            return CodeConfirmState(
                primaryNotice = null,
                secondaryNotice = null,
                resendIntervalNotice = null,
                resendBtnText = null,
                codeLength = DEFAULT_CODE_LENGTH,
                resendInfo = null,
                remainingAttemptsCount = null,
                updateResendIfNotInvoked = false
            )
        }
    }
}
