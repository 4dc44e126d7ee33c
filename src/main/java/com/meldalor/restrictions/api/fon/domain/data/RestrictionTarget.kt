/*
 * Lists restriction targets; deposit and withdrawal each have transient and sticky variants.
 */
package com.meldalor.restrictions.api.fon.domain.data

enum class RestrictionTarget {
    DRAWER,
    DEPOSIT_TRANSIENT,
    DEPOSIT_STICKY,
    WITHDRAWAL_TRANSIENT,
    WITHDRAWAL_STICKY,
    BET,
    BOTTOM_STICKY,
}
