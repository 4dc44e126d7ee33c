/*
 * Immutable view object that pairs a TopSection with its display title, title color, icon and icon
 * tint, all as UI value wrappers.
 */
package com.meldalor.top.impl.fon.ui.vo

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.top.impl.fon.ui.data.TopSection

data class TopSectionVO(
    val id: Int,
    val data: TopSection,
    val title: IStringVO,
    val titleColor: IColorVO,
    val icon: IImageVO,
    val iconTint: IColorVO
) : IViewObject
