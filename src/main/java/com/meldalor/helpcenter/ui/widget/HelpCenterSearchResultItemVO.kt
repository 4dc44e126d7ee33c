/*
 * Holds one search hit: the id and route are passed back on click, and the caption is used when
 * there are no caption fragments.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.helpcenter.domain.model.HelpCenterPostFragment

data class HelpCenterSearchResultItemVO(
    val id: String,
    val routeFromRoot: List<String>,
    val caption: StringVO,
    val fragments: List<HelpCenterPostFragment>?
) : IViewObject
