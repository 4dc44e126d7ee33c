package com.meldalor.line.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

/**
 * Date header above the upcoming events that start at one time on the older line screen.
 */
data class LineDateGroupVO(
    val id: String,
    val date: StringVO
) : IViewObject
