/*
 * Data-class view object pairing a string id with a displayable title.
 */
package com.meldalor.results.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class FilterHeaderVO(
    val id: String,
    val title: StringVO
) : IViewObject
