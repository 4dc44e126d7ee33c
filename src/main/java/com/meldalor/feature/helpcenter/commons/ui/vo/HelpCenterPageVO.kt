/*
 * Page view object with an id, an alias and a caption, whose content is a list of nested
 * IViewObject items of any kind.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterPageVO(
    val id: String,
    val alias: String,
    val caption: IStringVO,
    val content: List<IViewObject>
) : IViewObject
