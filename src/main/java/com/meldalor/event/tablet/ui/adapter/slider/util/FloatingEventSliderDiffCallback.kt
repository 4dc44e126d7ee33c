/*
 * Tells a list differ when an old and a new slider item fill the same slot. Any two items of the
 * same variant match. Two Error items match only when their state values are equal. Both lists are
 * passed to the AbstractDiffCallback base class.
 */
package com.meldalor.event.tablet.ui.adapter.slider.util

import com.meldalor.core.ui.util.AbstractDiffCallback
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO

class FloatingEventSliderDiffCallback(
    oldItems: List<FloatingEventTranslationVO>,
    newItems: List<FloatingEventTranslationVO>
) : AbstractDiffCallback<FloatingEventTranslationVO>(oldItems, newItems) {

    override fun areItemsTheSame(
        oldItem: FloatingEventTranslationVO,
        newItem: FloatingEventTranslationVO
    ): Boolean {
        // Matching goes by variant only, so an HlsStream going from Loading to Available still
        // counts as the same item, while a Completed item against an Error item falls through to
        // false.
        return when {
            oldItem is FloatingEventTranslationVO.NotAuthorized
                    && newItem is FloatingEventTranslationVO.NotAuthorized -> true
            oldItem is FloatingEventTranslationVO.Completed
                    && newItem is FloatingEventTranslationVO.Completed -> true
            oldItem is FloatingEventTranslationVO.HlsStream
                    && newItem is FloatingEventTranslationVO.HlsStream -> true
            oldItem is FloatingEventTranslationVO.WebStream
                    && newItem is FloatingEventTranslationVO.WebStream -> true
            oldItem is FloatingEventTranslationVO.MatchCenterStream
                    && newItem is FloatingEventTranslationVO.MatchCenterStream -> true
            oldItem is FloatingEventTranslationVO.Error
                    && newItem is FloatingEventTranslationVO.Error -> {
                // Two Error items whose states differ count as different items rather than one
                // changed item.
                oldItem.state == newItem.state
            }
            else -> false
        }
    }
}
