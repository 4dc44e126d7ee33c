/*
 * Comparator ordering BetSumLimitDTO objects by kind through compareValues; two limits of the same
 * kind compare as equal.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitDTO
import kotlin.comparisons.compareValues

private class BetSumLimitKindComparator2 : Comparator<BetSumLimitDTO> {
    override fun compare(list1: BetSumLimitDTO, list2: BetSumLimitDTO): Int = compareValues(list1.kind, list2.kind)
}
