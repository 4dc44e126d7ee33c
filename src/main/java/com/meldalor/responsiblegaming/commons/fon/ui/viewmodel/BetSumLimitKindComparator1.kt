/*
 * Orders BetSumLimitDTO items by their kind field through compareValues, so sorting with it groups
 * limits by kind.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitDTO
import kotlin.comparisons.compareValues

private class BetSumLimitKindComparator1 : Comparator<BetSumLimitDTO> {
    override fun compare(list1: BetSumLimitDTO, list2: BetSumLimitDTO): Int = compareValues(list1.kind, list2.kind)
}
