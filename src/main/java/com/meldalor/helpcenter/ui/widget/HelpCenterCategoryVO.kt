/*
 * Category row state: an id, the route from the root, a caption and an optional description.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class HelpCenterCategoryVO(
        val id: String,
        val routeFromRoot: List<String>,
        val caption: StringVO,
        val description: StringVO?) : IViewObject
