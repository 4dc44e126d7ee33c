/*
 * Pairs the primary bet filters on offer with the currently selected ones.
 */
package com.meldalor.operations.ui.vo.filter

data class ProfileBetPrimaryFiltersInfo(val availableFilters: List<ProfileBetsPrimaryFilterItemVO>,
                                        val selectedFilters: List<ProfileBetsPrimaryFilterItemVO>)
