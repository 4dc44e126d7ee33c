/*
 * Data for one discipline row, where id prefixes the inner model ids and items fills the
 * horizontal list.
 */
package com.meldalor.top.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class TopDisciplineHeaderVO(
    val id: Int,
    val name: String,
    val shouldShowTitle: Boolean,
    val items: List<IViewObject>
) : IViewObject
