/*
 * Models how the bet-type filter is shown: hidden, as an on/off toggle, or as a slider of options
 * with one selected.
 */
package com.solrerix.bets.impl.ui.data

sealed interface BetTypeFilterState {
    object Hidden : BetTypeFilterState
    data class Toggle(
        val isEnabled: Boolean,
        val shouldShowTooltip: Boolean
    ) : BetTypeFilterState

    data class Slider(
        val filters: List<BetTypeFilterVO>,
        val shouldShowTooltip: Boolean,
        val selectedFilter: BetTypeFilterVO
    ) : BetTypeFilterState
}
