/*
 * Holds the offered operation filter items together with the currently selected ones.
 */
package com.meldalor.operations.ui.vo.filter

data class ProfileOperationsFiltersInfo(
    val availableFilters: List<OperationFilterItemVO>,
    val selectedFilters: List<OperationFilterItemVO>
)
