/*
 * Predicate that keeps only Bet restrictions and rejects every other restriction type.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.Restriction

internal object SingleBetFragmentRescrictionsFilterClosure : Function1<Restriction, Boolean> {

	override fun invoke(restriction: Restriction) = restriction is Restriction.Bet

}
