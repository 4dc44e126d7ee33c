/*
 * Bundles a list of translation VOs with a slider scroll position that may be absent.
 */
package com.meldalor.event.tablet.ui.vo

import com.gojuno.koptional.Optional

data class FloatingEventTranslationDataPack(
    val translations: List<FloatingEventTranslationVO>,
    val sliderScrollPosition: Optional<Int>
)
