/*
 * Immutable UI state for the statistics block, holding availability and visibility flags, period
 * picker entries, stat rows and a new-feature icon flag.
 */
package com.meldalor.event.api.ui.state

import com.meldalor.event.api.domain.model.StatsPeriodPickerItem
import com.meldalor.event.api.ui.model.StatItem

data class EventStatsState(
    val hasStatistic: Boolean,
    val isStatsShown: Boolean,
    val periodPickerItems: List<StatsPeriodPickerItem>,
    val statsItems: List<StatItem>,
    val shouldShowNewFeatureIcon: Boolean
)
