/*
 * Immutable data for one market tab, including its selection flag.
 */
package com.meldalor.top.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class TopMarketVO(
    val id: String,
    val disciplineID: Int,
    val name: String,
    val isSelected: Boolean
) : IViewObject
