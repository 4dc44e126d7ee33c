/*
 * View object tying a FilterItem to a row with a string id and title.
 */
package com.meldalor.results.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.results.ui.domain.FilterItem

/**
 * A plain class, so equality is by reference, and isChecked can change in place.
 */
class FilterItemVO(
    val id: String,
    val title: StringVO,
    val filterItem: FilterItem,
    var isChecked: Boolean
) : IViewObject
