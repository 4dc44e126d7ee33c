/*
 * Holds one letter's text, optional target position and highlight flag.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject

internal data class HelpCenterDictionaryHeaderLetterVO(
    val letter: String,
    val targetPosition: Int?,
    val isHighlighted: Boolean
) : IViewObject
