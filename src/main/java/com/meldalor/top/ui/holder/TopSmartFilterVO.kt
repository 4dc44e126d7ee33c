/*
 * Immutable state for one smart-filter card, whose imageUrl may be null or empty.
 */
package com.meldalor.top.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class TopSmartFilterVO(
    val id: Int,
    val title: String,
    val imageUrl: String?,
    val isSelected: Boolean
) : IViewObject
