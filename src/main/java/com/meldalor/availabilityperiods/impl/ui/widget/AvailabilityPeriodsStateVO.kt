/*
 * Immutable view state for the availability-periods state block: a title, optional subtitle and
 * item list.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class AvailabilityPeriodsStateVO(
    val id: String,
    val title: IStringVO,
    val subTitle: IStringVO?,
    val items: List<AvailabilityPeriodsStateItemVO>
) : IViewObject
