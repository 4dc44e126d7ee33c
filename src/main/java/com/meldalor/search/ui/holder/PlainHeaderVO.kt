/*
 * Holds the id and text that one plain header row displays.
 */
package com.meldalor.search.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class PlainHeaderVO(
    val id: String,
    val text: StringVO
) : IViewObject
