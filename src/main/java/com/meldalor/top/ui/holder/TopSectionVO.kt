/*
 * Immutable view object for one top section, pairing its id and section data with the title, icon
 * and the colors used to draw them.
 */
package com.meldalor.top.ui.holder

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.top.ui.vo.TopSection

data class TopSectionVO(
    val id: Int,
    val data: TopSection,
    val title: StringVO,
    val titleColor: ColorVO,
    val icon: ImageVO,
    val iconTint: ColorVO
) : IViewObject
