/*
 * Category view object with an id, a route from root and a caption; the description is nullable,
 * so a category may have none.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterCategoryVO(
    val id: String,
    val routeFromRoot: List<String>,
    val caption: IStringVO,
    val description: IStringVO?
) : IViewObject
