/*
 * Immutable view object for a compact article entry, holding its id, a route from root as a list
 * of strings and an IStringVO caption.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterArticleCompactVO(
    val id: String,
    val routeFromRoot: List<String>,
    val caption: IStringVO
) : IViewObject
