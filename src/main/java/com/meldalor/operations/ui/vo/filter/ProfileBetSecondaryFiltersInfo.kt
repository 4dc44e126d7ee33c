/*
 * Bundles the offered secondary bet filters with the currently selected ones.
 */
package com.meldalor.operations.ui.vo.filter

data class ProfileBetSecondaryFiltersInfo(
    val availableFilters: List<ProfileBetsSecondaryFilterItemVO>,
    val selectedFilters: List<ProfileBetsSecondaryFilterItemVO>
)
