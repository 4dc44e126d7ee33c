/*
 * Lists argument-free bet actions as singleton subtypes, so a when over BetAction can be
 * exhaustive.
 */
package com.meldalor.betting.api.domain.data

sealed class BetAction {
    object HideBet : BetAction()
    object AcceptAllChanges : BetAction()
    object ClearAllRemovedQuotes : BetAction()
    object ClearAllBlockedQuotes : BetAction()
    object RequestRestrictionFreeCoupon : BetAction()
    object ManuallyUpdateCoupon : BetAction()
}
