package com.meldalor.line.ui.holder

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.line.domain.data.LineDisciplineData

/**
 * One discipline of the older line screen's discipline strip, as LineViewModelUtil builds it; the
 * screen reads the discipline back from data.
 */
data class LineDisciplineVO(
    val data: LineDisciplineData,
    val title: StringVO,
    val titleTextColor: ColorVO,
    val icon: ImageVO,
    val backgroundColor: ColorVO
) : IViewObject
