/*
 * Represents a filter condition as either signed in, with balance, deposit and segment data, or
 * signed out.
 */
package com.meldalor.loyalty.domain.data

sealed class InfoEntityFilterCondition {

    data class SignedIn(
        val isZeroBalance: Boolean,
        val hasHadNoDeposit: Boolean,
        val segments: Set<String>
    ): InfoEntityFilterCondition()

    object SignedOut: InfoEntityFilterCondition()
}
