/*
 * Immutable view object for one help-center search result row; its fragments list may be null, and
 * equality compares all fields.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostFragment

data class HelpCenterSearchResultItemVO(
    val id: String,
    val routeFromRoot: List<String>,
    val caption: IStringVO,
    val fragments: List<HelpCenterPostFragment>?,
) : IViewObject
