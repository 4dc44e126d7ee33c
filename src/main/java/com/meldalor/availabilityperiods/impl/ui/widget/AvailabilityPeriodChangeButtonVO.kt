/*
 * Data for one change button: its title and a tag the click listener receives.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

internal data class AvailabilityPeriodChangeButtonVO(
    val id: String,
    val title: IStringVO,
    val tag: String,
) : IViewObject
