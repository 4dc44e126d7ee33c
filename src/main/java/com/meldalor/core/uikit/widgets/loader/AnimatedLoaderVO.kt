/*
 * Carries the two logos and two texts that AnimatedLoaderWidget binds and alternates between; the
 * id defaults to a fixed string.
 */
package com.meldalor.core.uikit.widgets.loader

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2

data class AnimatedLoaderVO(
    override val id: String = "AnimatedLoaderVO",
    val startLogo: IImageVO,
    val endLogo: IImageVO,
    val startText: IStringVO,
    val endText: IStringVO,
) : IViewObjectV2
