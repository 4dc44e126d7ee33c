/*
 * Command name plus optional untyped parameters; Leave presets ignorePossibilityCheck to true.
 */
package com.meldalor.loyalty.commons.domain.data

open class LoyaltyAction(
        val commandName: String,
        val commandParams: Any? = null)
{
    object Leave : LoyaltyAction("Common.LeaveAction", mapOf("ignorePossibilityCheck" to true))
}
