/*
 * Groups the settings for a sponsor logo animation: gradient end color, end-screen flag, item
 * width and per-item duration.
 */
package com.meldalor.splash.commons.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

data class SponsorLogosAnimationVO(
    val gradientColorEnd: Int,
    val isEndScreenAnimation: Boolean,
    val animatedItemWidth: Float,
    val durationOneItemAnimation: Int
) : IViewObject
