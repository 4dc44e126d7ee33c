/*
 * Builds the horizontal row of reward-kind filter chips (all, sport, casino) with spacing dividers
 * between them. It marks as selected whichever chip matches the current filter, and returns
 * nothing when the row should be hidden.
 */
package com.solrerix.ui.bonuses.impl.main.mapper

import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsKindFilterType
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import javax.inject.Inject

class RewardFiltersMapper @Inject constructor() {

    fun mapRewardKindFilters(
        hasRewards: Boolean,
        isCasinoEnabled: Boolean,
        selectedKindFilter: RewardsKindFilterType
    ): List<IViewObjectV2> {
        // The row appears only when casino is enabled and there are rewards. If either is false,
        // the caller gets an empty list and no filter UI.
        return if (isCasinoEnabled && hasRewards) {
            // The layout order is a 16dp spacer, ALL, 8dp, SPORT, 8dp, CASINO, then a 16dp spacer.
            // Chip ids come from the enum names and divider ids are numbered 0 to 3, so all seven
            // ids differ. At most one chip is selected, since each compares the selected filter
            // with a different value.
            listOf(
                DividerVO.Vertical(id = "kind_filters_divider_0", width = ISizeVO.Dip(16)),
                FilterVO(
                    id = RewardsKindFilterType.ALL.name,
                    name = IStringVO.Resource(R.string.bonuses_rewards_kind_filter_option_all),
                    isSelected = selectedKindFilter == RewardsKindFilterType.ALL,
                    filterType = FilterType(RewardsKindFilterType.ALL)
                ),
                DividerVO.Vertical(id = "kind_filters_divider_1", width = ISizeVO.Dip(8)),
                FilterVO(
                    id = RewardsKindFilterType.SPORT.name,
                    name = IStringVO.Resource(R.string.bonuses_rewards_kind_filter_option_sport),
                    isSelected = selectedKindFilter == RewardsKindFilterType.SPORT,
                    filterType = FilterType(RewardsKindFilterType.SPORT)
                ),
                DividerVO.Vertical(id = "kind_filters_divider_2", width = ISizeVO.Dip(8)),
                FilterVO(
                    id = RewardsKindFilterType.CASINO.name,
                    name = IStringVO.Resource(R.string.bonuses_rewards_kind_filter_option_casino),
                    isSelected = selectedKindFilter == RewardsKindFilterType.CASINO,
                    filterType = FilterType(RewardsKindFilterType.CASINO)
                ),
                DividerVO.Vertical(id = "kind_filters_divider_3", width = ISizeVO.Dip(16)),
            )
        } else {
            // Covers both the casino-disabled case and the no-rewards case.
            emptyList()
        }
    }

}
