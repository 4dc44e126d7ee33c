/*
 * Display item for a filter section heading, keyed by a string id.
 */
package com.meldalor.feature.results.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class FilterHeaderVO(
    val id: String,
    val title: IStringVO,
): IViewObject
