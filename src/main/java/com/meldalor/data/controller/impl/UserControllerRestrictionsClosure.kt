/*
 * Merges three restriction lists into one new list, keeping bet restrictions first, then deposit,
 * then withdrawal.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.dto.Restriction
import io.reactivex.functions.Function3

internal object UserControllerRestrictionsClosure : Function3<List<Restriction>, List<Restriction>, List<Restriction>, List<Restriction>> {
    /**
     * Duplicates are kept; inputs of sizes 1, 0 and 2 yield 3 items.
     */
    override fun apply(betRestricted: List<Restriction>, depositRestricted: List<Restriction>, withdrawalRestricted: List<Restriction>) = betRestricted + depositRestricted + withdrawalRestricted
}
