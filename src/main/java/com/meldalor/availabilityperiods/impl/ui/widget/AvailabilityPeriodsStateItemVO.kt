/*
 * Display state for a read-only availability row: a title and the week-day selection to show.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class AvailabilityPeriodsStateItemVO(
    val id: String,
    val title: IStringVO,
    val weekVO: AvailabilityPeriodsWeekVO
): IViewObject
