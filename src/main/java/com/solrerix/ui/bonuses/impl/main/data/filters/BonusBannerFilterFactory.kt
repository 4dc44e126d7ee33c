/*
 * Maps a reward-kind filter to a banner predicate: ALL accepts every banner, while SPORT and
 * CASINO check the banner's own flags.
 */
package com.solrerix.ui.bonuses.impl.main.data.filters

internal class BonusBannerFilterFactory {
    fun getFilter(type: RewardsKindFilterType): BonusBannerFilter =
        when (type) {
            RewardsKindFilterType.ALL -> BonusBannerFilter { true }
            RewardsKindFilterType.SPORT -> BonusBannerFilter { it.isSport }
            RewardsKindFilterType.CASINO -> BonusBannerFilter { it.isCasino }
        }
}
