/*
 * Selectable filter row wrapping a FilterItem; isChecked changes in place, and equality is by
 * identity.
 */
package com.meldalor.feature.results.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.results.commons.domain.FilterItem

class FilterItemVO(
    val id: String,
    val title: IStringVO,
    val filterItem: FilterItem,
    var isChecked: Boolean,
) : IViewObject
