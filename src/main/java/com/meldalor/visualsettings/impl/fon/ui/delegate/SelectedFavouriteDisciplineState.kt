/*
 * Holds the favourite-discipline selection as current and sorted id sets, with flags for sorting
 * and updates and a set of net ids.
 */
package com.meldalor.visualsettings.impl.fon.ui.delegate

data class SelectedFavouriteDisciplineState(
    val currentlySelectedDisciplineIds: MutableSet<Int>,
    val isSortedBefore: Boolean,
    val sortedSelectedDisciplineIds: MutableSet<Int>,
    val isUpdated: Boolean = false,
    val netDisciplines: Set<Int> = emptySet()
) {
    companion object {
        /**
         * Starts with empty sets, unsorted, not updated.
         */
        fun default() = SelectedFavouriteDisciplineState(hashSetOf(), false, hashSetOf())
    }
}
