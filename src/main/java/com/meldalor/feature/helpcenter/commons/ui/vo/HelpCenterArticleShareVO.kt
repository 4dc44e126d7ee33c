/*
 * Data class view object holding only an id and a route from root as a list of strings.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterArticleShareVO(
    val id: String,
    val routeFromRoot: List<String>
) : IViewObject
