/*
 * Pairs an optional display title with a product URL as one view object.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class QuickGameProductUrlVO(
    val title: IStringVO?,
    val url: String
) : IViewObject
