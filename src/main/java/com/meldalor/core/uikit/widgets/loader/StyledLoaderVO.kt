/*
 * Carries the style resource that StyledLoaderWidget reads its loader attributes from.
 */
package com.meldalor.core.uikit.widgets.loader

import androidx.annotation.StyleRes
import com.solrerix.ui.core.common.vo.IViewObjectV2

data class StyledLoaderVO(
    override val id: String = "StyledLoaderVO", @StyleRes val styleResId: Int
) : IViewObjectV2
