/*
 * Lists where a restriction applies, with deposits and withdrawals split into transient and sticky
 * kinds.
 */
package com.meldalor.restriction.ui.vo

enum class RestrictionTarget {
    DRAWER,
    DEPOSIT_TRANSIENT,
    DEPOSIT_STICKY,
    WITHDRAWAL_TRANSIENT,
    WITHDRAWAL_STICKY,
    BET
}
