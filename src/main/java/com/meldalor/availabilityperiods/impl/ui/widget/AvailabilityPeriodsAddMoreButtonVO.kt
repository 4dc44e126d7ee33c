/*
 * Data for the add-more button: an id and whether it is enabled.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

internal data class AvailabilityPeriodsAddMoreButtonVO(
    val id: String,
    val isEnabled: Boolean,
) : IViewObject
