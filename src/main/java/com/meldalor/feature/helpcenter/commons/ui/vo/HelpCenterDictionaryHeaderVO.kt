/*
 * Dictionary header view object holding an id, the whole alphabet as one string, and a map from
 * letter string to ordered position.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterDictionaryHeaderVO(
    val id: String,
    val alphabet: String,
    val orderedPositionByLetter: Map<String, Int>
) : IViewObject
