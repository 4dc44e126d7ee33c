/*
 * Share widget state: the article id plus its route from the root.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject

data class HelpCenterArticleShareVO(
        val id: String,
        val routeFromRoot: List<String>,
) : IViewObject
