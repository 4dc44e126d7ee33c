/*
 * Models deposit, withdrawal and bet restrictions, each with a reason and optional one-time and
 * total limits, and builds them from a reason string through companion factories. The
 * hasRestriction extension scans a list for a given subtype and optional reason. It treats a zero
 * limit as a full block and, on request, any set limit as a partial one, while bets match on type
 * and reason alone.
 */
package com.meldalor.data.dto

import com.solrerix.core.common.ext.isNonNullAndZero
import java.math.BigDecimal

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

            fun fromReasonString(
                reason: String,
                oneTimeLimit: BigDecimal?,
                totalLimit: BigDecimal?
            ) = Bet(reasonForString(reason), oneTimeLimit, totalLimit)
        }
    }

    enum class Reason {
        MANUAL,
        VERIFICATION
    }

    companion object {

        /**
         * Matching is exact and case-sensitive, so any other string, such as "Manual", throws
         * IllegalArgumentException and the factories fail instead of picking a default.
         */
        private fun reasonForString(reasonString: String): Reason = when (reasonString) {
            "manual" -> Reason.MANUAL
            "verification" -> Reason.VERIFICATION
            else -> throw IllegalArgumentException("$reasonString is an unknown reason")
        }
    }
}

/**
 * R is tested with is, so R may also be Restriction itself; then every entry passes the type check
 * and takes the else branch, and any entry with a matching reason returns true.
 */
inline fun <reified R : Restriction> List<Restriction>.hasRestriction(reason: Restriction.Reason? = null, includingPartialRestriction: Boolean = false): Boolean {
    forEach { restriction ->
        if (restriction !is R) return@forEach
        // A null reason accepts any reason.
        if (!(reason == null || restriction.reason == reason)) return@forEach
        // Only withdrawal and deposit restrictions are judged by their limits; any other match counts at once
        when (R::class) {
            Restriction.Withdrawal::class, Restriction.Deposit::class -> {
                // Including partial ones, any limit counts: a nonzero one (partial) or a zero one
                // (a full block). Otherwise only a zero limit, which blocks the operation fully,
                // counts.
                if (includingPartialRestriction) {
                    if (restriction.oneTimeLimit != null || restriction.totalLimit != null) return true
                } else {
                    if (restriction.oneTimeLimit.isNonNullAndZero() || restriction.totalLimit.isNonNullAndZero()) return true
                }
            }
            else -> {
                return true
            }
        }
    }
    // Reached for an empty list, or when no entry matched, for example a Withdrawal with both
    // limits null while partial restrictions are included.
    return false
}
