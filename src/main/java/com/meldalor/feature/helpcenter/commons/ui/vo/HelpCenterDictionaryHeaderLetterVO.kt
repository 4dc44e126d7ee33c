/*
 * One dictionary header letter, with a nullable target position and a highlight flag.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterDictionaryHeaderLetterVO(
    val letter: String,
    val targetPosition: Int?,
    val isHighlighted: Boolean
) : IViewObject
