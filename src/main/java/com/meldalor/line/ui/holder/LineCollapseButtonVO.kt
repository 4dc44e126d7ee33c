package com.meldalor.line.ui.holder

import com.meldalor.android.ui.vo.IViewObject

/**
 * The button that folds a main event's opened sub-events on the older line screen.
 */
data class LineCollapseButtonVO(
    val id: String,
    val eventId: Int
) : IViewObject
