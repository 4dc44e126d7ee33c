/*
 * Filter inputs for info entities, with one shape for signed-in users and one for signed-out
 * users.
 */
package com.meldalor.loyalty.commons.domain.data

sealed class InfoEntityFilterCondition
{
    data class SignedIn(val isZeroBalance: Boolean, val hasHadNoDeposit: Boolean, val hasBets: Boolean, val segments: Set<String>) : InfoEntityFilterCondition()
    data class SignedOut(val hasEverBeenSignedIn: Boolean) : InfoEntityFilterCondition()
}
