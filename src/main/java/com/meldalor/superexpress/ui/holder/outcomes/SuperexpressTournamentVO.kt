/*
 * Immutable view object for a tournament header, holding its id, display name and indicator color.
 */
package com.meldalor.superexpress.ui.holder.outcomes

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class SuperexpressTournamentVO(
    val id: String,
    val name: StringVO,
    val indicatorColor: ColorVO
) : IViewObject
