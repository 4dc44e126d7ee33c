/*
 * Single-method predicate deciding whether a reward passes a filter.
 */
package com.solrerix.ui.bonuses.impl.main.data.filters

import com.solrerix.domain.bonuses.model.Reward

internal fun interface RewardsFilter {
    fun filter(reward: Reward): Boolean
}
