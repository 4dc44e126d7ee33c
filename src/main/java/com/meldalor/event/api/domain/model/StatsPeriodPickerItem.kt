/*
 * Pairs one period's stats descriptor with whether the picker currently has it selected.
 */
package com.meldalor.event.api.domain.model

import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData

data class StatsPeriodPickerItem(val periodStatsData: PeriodStatsData, val isSelected: Boolean)
