/*
 * Describes one page by id and alias, with a caption and ordered content items.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class HelpCenterPageVO(
    val id: String,
    val alias: String,
    val caption: StringVO,
    val content: List<IViewObject>
) : IViewObject
