package com.meldalor.data.dto

import com.solrerix.core.common.ext.isNonNullAndNonZero
import com.solrerix.core.common.ext.isNonNullAndZero

/**
 * Returns true on the first restriction of type R that matches reason (any reason when null); an
 * empty list gives false.
 */
inline fun <reified R : Restriction> List<Restriction>.hasRestriction(reason: Restriction.Reason? = null, includingPartialRestriction: Boolean = false): Boolean {
    forEach { restriction ->
        if (restriction !is R) return@forEach
        if (!(reason == null || restriction.reason == reason)) return@forEach
        // Only withdrawal and deposit restrictions are judged by their limits; any other match counts at once
        when (R::class) {
            // Dispatch is on the requested type R, not the runtime class, so
            // hasRestriction<Restriction>() never reaches the limit checks.
            Restriction.Withdrawal::class, Restriction.Deposit::class -> {
                // Partial means a nonzero limit exists; otherwise only a zero limit, which blocks
                // the operation fully, counts.
                if (includingPartialRestriction) {
                    if (restriction.oneTimeLimit.isNonNullAndNonZero() || restriction.totalLimit.isNonNullAndNonZero()) return true
                } else {
                    if (restriction.oneTimeLimit.isNonNullAndZero() || restriction.totalLimit.isNonNullAndZero()) return true
                }
            }
            else -> {
                return true
            }
        }
    }
    return false
}
