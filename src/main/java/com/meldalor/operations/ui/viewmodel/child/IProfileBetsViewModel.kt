/*
 * Declares what the bets tab exposes on top of the shared inner profile contract: primary and
 * secondary filter choices with their current selection, a combined selected-filter count, whether
 * the filter container shows, and two methods that replace each selection.
 */
package com.meldalor.operations.ui.viewmodel.child

import androidx.lifecycle.LiveData
import com.meldalor.operations.domain.filter.PrimaryBetFilterPayload
import com.meldalor.operations.domain.filter.SecondaryBetFilterPayload
import com.meldalor.operations.ui.vo.filter.ProfileBetPrimaryFiltersInfo
import com.meldalor.operations.ui.vo.filter.ProfileBetSecondaryFiltersInfo

interface IProfileBetsViewModel : IProfileInnerViewModel {
    val primaryFiltersInfo: LiveData<ProfileBetPrimaryFiltersInfo>
    val secondaryFiltersInfo: LiveData<ProfileBetSecondaryFiltersInfo>
    val selectedFiltersCount: LiveData<Int>
    val isFiltersContainerVisible: LiveData<Boolean>

    val isTablet: Boolean
    fun selectPrimaryFilters(filters: List<PrimaryBetFilterPayload>)
    fun selectSecondaryFilters(filters: List<SecondaryBetFilterPayload>)
}
