/*
 * Holds the display state of one editable availability period row: week-day selection, styled
 * start and finish time cells, delete tint choice, an optional error, and the AvailablePeriod it
 * came from.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.client.api.domain.data.AvailablePeriod
import com.meldalor.core.uikit.widgets.divider.DividerVO

data class AvailabilityPeriodsSettingsItemVO(
    val id: String,
    val week: AvailabilityPeriodsWeekVO,
    val startTime: TimeVO,
    val finishTime: TimeVO,
    val isDeleteEnabled: Boolean,
    val errorText: IStringVO? = null,
    val rawPeriod: AvailablePeriod
): IViewObject {

    /**
     * Styling for one time cell: its label, the label colour, and the state for the divider drawn
     * under it.
     */
    data class TimeVO(
        val text: IStringVO,
        val textColor: IColorVO,
        val dividerVO: DividerVO
    )
}
