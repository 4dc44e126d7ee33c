/*
 * Models the bottom quote area as either Empty or Quotes, which holds a string-keyed map of
 * TableEntryVO entries alongside presence flags.
 */
package com.meldalor.event.tablet.ui.vo

import com.meldalor.line.ui.vo.TableEntryVO

sealed class FloatingEventBottomQuoteVO {

    data class Quotes(
        val mainQuoteMap: Map<String, TableEntryVO>,
        val isAnyMainQuotePresent: Boolean,
        val isAnyTotalQuotePresent: Boolean,
        val isAnyHandicapQuotePresent: Boolean,
        val isHand1Present: Boolean,
        val isHand2Present: Boolean
    ) : FloatingEventBottomQuoteVO()

    /**
     * Singleton case carrying no quote map and no flags.
     */
    object Empty : FloatingEventBottomQuoteVO()
}
