/*
 * Single-method predicate deciding whether a bonus banner passes a filter.
 */
package com.solrerix.ui.bonuses.impl.main.data.filters

import com.solrerix.domain.bonuses.model.BonusBanner

internal fun interface BonusBannerFilter {
    fun filter(reward: BonusBanner): Boolean
}
