package com.meldalor.core.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * A progress row; the creation time tells apart rows made by different mappings.
 */
data class ProgressBarVO(val timeCreation: Long) : IViewObject
