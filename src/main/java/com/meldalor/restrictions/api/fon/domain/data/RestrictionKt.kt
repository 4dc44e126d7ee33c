@file:JvmName("RestrictionKt")

package com.meldalor.restrictions.api.fon.domain.data

import com.solrerix.core.common.ext.isNonNullAndNonZero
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
                    // Partial means some nonzero limit still allows a reduced amount; otherwise
                    // only a zero limit, blocking the operation outright, counts.
                    if (includingPartialRestriction) {
                        restriction.oneTimeLimit.isNonNullAndNonZero() ||
                            restriction.totalLimit.isNonNullAndNonZero() ||
                            restriction.oneTimeLimit.isNonNullAndZero() ||
                            restriction.totalLimit.isNonNullAndZero()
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
