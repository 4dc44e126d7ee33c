/*
 * Holds the ordered list of quick games as a single view object.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui

import com.meldalor.core.api.ui.vo.IViewObject

data class QuickGameProductListVo(
    val products: List<QuickGameVO>
) : IViewObject
