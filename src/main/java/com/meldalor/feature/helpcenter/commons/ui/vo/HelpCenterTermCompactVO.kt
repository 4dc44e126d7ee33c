/*
 * Immutable view object for a compact help-center term, compared by value across its fields.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterTermCompactVO(
    val id: String,
    val routeFromRoot: List<String>,
    val term: IStringVO,
) : IViewObject
