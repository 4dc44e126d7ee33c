@file:JvmName("RestrictionKt")

package com.meldalor.restrictions.api.fon.domain.data

import com.solrerix.core.common.ext.isNonNullAndZero

/**
 * A null reason matches restrictions of any reason.
 */
inline fun <reified R : Restriction> List<Restriction>.hasRestriction(
    reason: Restriction.Reason? = null,
    includingPartialRestriction: Boolean = false,
): Boolean {
    return any { restriction ->
        restriction is R && (reason == null || restriction.reason == reason) &&
            // Only withdrawal and deposit restrictions are checked against their limits
            when (R::class) {
                // Dispatch is on the requested type R, not the runtime class, so
                // hasRestriction<Restriction> takes the else branch.
                Restriction.Withdrawal::class, Restriction.Deposit::class -> {
                    // Partial means some nonzero limit still allows a reduced amount; including
                    // partial ones, any limit counts, a zero one blocking the operation outright
                    // as well. Otherwise only a zero limit counts.
                    if (includingPartialRestriction) {
                        restriction.oneTimeLimit != null || restriction.totalLimit != null
                    } else {
                        // A null limit never counts here, so a restriction with both limits null
                        // matches in neither mode.
                        restriction.oneTimeLimit.isNonNullAndZero() ||
                            restriction.totalLimit.isNonNullAndZero()
                    }
                }
                else -> true
            }
    }
}
