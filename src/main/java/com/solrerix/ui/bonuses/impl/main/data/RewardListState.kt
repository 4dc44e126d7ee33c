/*
 * Holds the reward list items with a scroll-to-top flag; the default has no items and no
 * scrolling.
 */
package com.solrerix.ui.bonuses.impl.main.data

import com.solrerix.ui.core.common.vo.IViewObjectV2

data class RewardListState(val items: List<IViewObjectV2>, val scrollToTop: Boolean) {

    companion object {
        val default: RewardListState = RewardListState(
            items = emptyList(),
            scrollToTop = false
        )
    }
}
