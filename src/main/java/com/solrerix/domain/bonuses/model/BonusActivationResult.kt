/*
 * Closed set of bonus activation outcomes, so a `when` over them can be exhaustive.
 */
package com.solrerix.domain.bonuses.model

sealed class BonusActivationResult {

    data class Activated(val url: String) : BonusActivationResult()

    object SetForWinback : BonusActivationResult()

    object NotFound : BonusActivationResult()

}
