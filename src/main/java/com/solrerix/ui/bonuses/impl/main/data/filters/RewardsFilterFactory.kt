/*
 * Turns kind and status filter choices into RewardsFilter predicates over Reward values. Each
 * choice and each reward type is handled by a when expression with no else branch, so a new enum
 * value or Reward subtype fails to compile until a branch is added here. Kind filters decide by
 * reward type, and only bonuses use their own sport and casino flags. Status filters split each
 * reward type by a fixed list of statuses.
 */
package com.solrerix.ui.bonuses.impl.main.data.filters

import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.FreeBetStatus
import com.solrerix.domain.bonuses.model.FreeSpinStatus
import com.solrerix.domain.bonuses.model.Reward

internal class RewardsFilterFactory {
    fun getFilter(type: RewardsKindFilterType): RewardsFilter =
        when (type) {
            RewardsKindFilterType.ALL -> RewardsFilter { true }
            // Free bets always count as sport and free spins never do; bonuses follow isSport.
            RewardsKindFilterType.SPORT -> RewardsFilter {
                when (it) {
                    is Reward.Bonus -> it.isSport
                    is Reward.FreeBet -> true
                    is Reward.FreeSpin -> false
                }
            }
            // Mirror of SPORT: free spins always match, free bets never do, and bonuses follow
            // isCasino.
            RewardsKindFilterType.CASINO -> RewardsFilter {
                when (it) {
                    is Reward.Bonus -> it.isCasino
                    is Reward.FreeBet -> false
                    is Reward.FreeSpin -> true
                }
            }
        }

    fun getFilter(type: RewardsStatusFilterType): RewardsFilter =
        when (type) {
            // Active status lists per type; for example, a bonus in UNKNOWN or a free spin in
            // REJECTED counts as active.
            RewardsStatusFilterType.ACTIVE -> RewardsFilter {
                when (it) {
                    is Reward.Bonus -> it.status in listOf(
                        BonusStatus.ACTIVE,
                        BonusStatus.WINBACK_START,
                        BonusStatus.IN_ORDER_FOR_WINBACK,
                        BonusStatus.UNKNOWN
                    )
                    is Reward.FreeBet -> it.status in listOf(FreeBetStatus.ACTIVE, FreeBetStatus.PROCESSING)
                    is Reward.FreeSpin -> it.status in listOf(
                        FreeSpinStatus.NOT_TRANSFERED,
                        FreeSpinStatus.TRANSFERING,
                        FreeSpinStatus.REJECTED,
                        FreeSpinStatus.TRANSFER_ERROR
                    )
                }
            }
            // Negates the ACTIVE lists, so each reward matches exactly one of ACTIVE and ARCHIVE;
            // edit both lists together.
            RewardsStatusFilterType.ARCHIVE -> RewardsFilter {
                when (it) {
                    is Reward.Bonus -> it.status !in listOf(
                        BonusStatus.ACTIVE,
                        BonusStatus.WINBACK_START,
                        BonusStatus.IN_ORDER_FOR_WINBACK,
                        BonusStatus.UNKNOWN
                    )
                    is Reward.FreeBet -> it.status !in listOf(FreeBetStatus.ACTIVE, FreeBetStatus.PROCESSING)
                    is Reward.FreeSpin -> it.status !in listOf(
                        FreeSpinStatus.NOT_TRANSFERED,
                        FreeSpinStatus.TRANSFERING,
                        FreeSpinStatus.REJECTED,
                        FreeSpinStatus.TRANSFER_ERROR
                    )
                }
            }
        }
}
