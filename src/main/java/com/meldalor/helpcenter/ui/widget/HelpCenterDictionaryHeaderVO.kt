/*
 * Holds the header's id, its alphabet string and each letter's target position.
 */
package com.meldalor.helpcenter.ui.widget

import com.meldalor.android.ui.vo.IViewObject

internal data class HelpCenterDictionaryHeaderVO(
    val id: String,
    val alphabet: String,
    val orderedPositionByLetter: Map<String, Int>
) : IViewObject
