/*
 * View object for a compact article row: id, route from root and caption.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class HelpCenterArticleCompactVO(
    val id: String,
    val routeFromRoot: List<String>,
    val caption: StringVO
) : IViewObject
