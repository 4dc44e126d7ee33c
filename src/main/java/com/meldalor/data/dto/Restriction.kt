package com.meldalor.data.dto

import java.math.BigDecimal

/**
 * A limit on a money operation; both limits may be null, meaning no such bound is given.
 */
sealed class Restriction(
    open val reason: Reason,
    open val oneTimeLimit: BigDecimal?,
    open val totalLimit: BigDecimal?
) {

    data class Deposit(
        override val reason: Reason,
        override val oneTimeLimit: BigDecimal?,
        override val totalLimit: BigDecimal?
    ) : Restriction(reason, oneTimeLimit, totalLimit) {

        companion object {

            /**
             * Throws IllegalArgumentException for any reason other than "manual" or
             * "verification".
             */
            fun fromReasonString(
                reason: String,
                oneTimeLimit: BigDecimal?,
                totalLimit: BigDecimal?
            ) = Deposit(reasonForString(reason), oneTimeLimit, totalLimit)
        }
    }

    data class Withdrawal(
        override val reason: Reason,
        override val oneTimeLimit: BigDecimal?,
        override val totalLimit: BigDecimal?
    ) : Restriction(reason, oneTimeLimit, totalLimit) {

        companion object {

            /**
             * Same parsing as Deposit; an unknown reason string throws rather than defaulting.
             */
            fun fromReasonString(
                reason: String,
                oneTimeLimit: BigDecimal?,
                totalLimit: BigDecimal?
            ) = Withdrawal(reasonForString(reason), oneTimeLimit, totalLimit)
        }
    }

    data class Bet(
        override val reason: Reason,
        override val oneTimeLimit: BigDecimal?,
        override val totalLimit: BigDecimal?
    ) : Restriction(reason, oneTimeLimit, totalLimit) {

        companion object {

            /**
             * Same parsing as Deposit; an unknown reason string throws rather than defaulting.
             */
            fun fromReasonString(
                reason: String,
                oneTimeLimit: BigDecimal?,
                totalLimit: BigDecimal?
            ) = Bet(reasonForString(reason), oneTimeLimit, totalLimit)
        }
    }

    /**
     * Adding a value requires a matching string branch in reasonForString, or parsing will reject
     * it.
     */
    enum class Reason {
        MANUAL,
        VERIFICATION
    }

    companion object {

        /**
         * Match is exact and case-sensitive: "Manual" or an empty string throws.
         */
        private fun reasonForString(reasonString: String): Reason = when (reasonString) {
            "manual" -> Reason.MANUAL
            "verification" -> Reason.VERIFICATION
            else -> throw IllegalArgumentException("$reasonString is an unknown reason")
        }
    }
}
