/*
 * Holds immutable settings for a digit-code confirmation screen: optional notices and button text,
 * the code length, an optional remaining-attempts count, and when resending becomes available.
 * ResendInfo turns either an absolute time or a start timestamp plus an interval into a single
 * resendAvailableAtMillis value.
 */
package com.meldalor.core.commons.ui.widget.digitalcode

import com.solrerix.ui.core.common.vo.IStringVO
import java.util.concurrent.TimeUnit

class CodeConfirmState(
    val primaryNotice: IStringVO?,
    val secondaryNotice: IStringVO?,
    val resendIntervalNotice: IStringVO?,
    val resendBtnText: IStringVO?,
    val codeLength: Int,
    val remainingAttemptsCount: Int?,
    val resendInfo: ResendInfo?,
    val updateResendUnlessInvoked: Boolean = false,
) {
    companion object {
        /**
         * This is a getter, so each access returns a new instance with six digits and every
         * optional field null.
         */
        val default: CodeConfirmState
            get() = CodeConfirmState(
                primaryNotice = null,
                secondaryNotice = null,
                resendIntervalNotice = null,
                resendBtnText = null,
                codeLength = DEFAULT_CODE_LENGTH,
                remainingAttemptsCount = null,
                resendInfo = null
            )

        const val DEFAULT_CODE_LENGTH = 6
        const val DEFAULT_RESEND_CODE_INTERVAL = 60
    }

    /**
     * Every variant resolves to one absolute instant in milliseconds.
     */
    sealed class ResendInfo {
        abstract val resendAvailableAtMillis: Long

        class Exact(override val resendAvailableAtMillis: Long) : ResendInfo()

        class PeriodicInSecond(
            private val resendCodeIntervalSeconds: Int,
            private val timestampMillis: Long
        ) : ResendInfo() {

            override val resendAvailableAtMillis: Long
                get() {
                    // Recomputed on each read; for example, an interval of 60 and a timestamp of
                    // 1000 give 1000 + 60000 = 61000.
                    return timestampMillis + TimeUnit.MILLISECONDS.convert(
                        resendCodeIntervalSeconds.toLong(),
                        TimeUnit.SECONDS
                    )
                }
        }

        class PeriodicInMilliseconds(
            private val resendCodeIntervalMilliseconds: Int,
            private val timestampMillis: Long
        ) : ResendInfo() {

            /**
             * The Int interval is added to the Long timestamp, so the result is a Long.
             */
            override val resendAvailableAtMillis: Long
                get() = timestampMillis + resendCodeIntervalMilliseconds
        }
    }
}
