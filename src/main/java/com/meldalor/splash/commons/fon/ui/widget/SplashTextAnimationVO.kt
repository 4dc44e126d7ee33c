/*
 * Holds the three animation durations, in milliseconds, that SplashTextAnimationWidget.acceptState
 * copies into the widget.
 */
package com.meldalor.splash.commons.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

data class SplashTextAnimationVO(
        val durationFirstItemAnimation: Long,
        val durationMiddleItemAnimation: Long,
        val durationLastItemAnimation: Long
) : IViewObject
