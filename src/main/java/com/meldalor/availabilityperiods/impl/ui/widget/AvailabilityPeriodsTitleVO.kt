/*
 * Immutable view state holding a single title, with an id for identity.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class AvailabilityPeriodsTitleVO(
    val id: String,
    val title: IStringVO
) : IViewObject
