package com.meldalor.betting2.domain.data

/**
 * Singleton actions with no payload; the target bet type comes from the caller's context.
 */
sealed class BetAction {
    /**
     * Hide bet from ticket.
     */
    object HideBet : BetAction()

    /**
     * Accept all changes of all of the quotes not removed from line.
     */
    object AcceptAllChanges : BetAction()

    /**
     * Remove all the blocked quotes from specific [BetType] event list.
     */
    object ClearAllBlockedQuotes : BetAction()

    /**
     * Remove all removed quotes from specific [BetType] event list.
     */
    object ClearAllRemovedQuotes : BetAction()
}
