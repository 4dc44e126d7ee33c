/*
 * Predicate that keeps only restrictions of the Bet kind and rejects every other restriction
 * subtype.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.Restriction

internal object CartInnerFragmentRescrictionsFilterClosure : (Restriction) -> Boolean {
    override fun invoke(restriction: Restriction): Boolean {
        return restriction is Restriction.Bet
    }
}
