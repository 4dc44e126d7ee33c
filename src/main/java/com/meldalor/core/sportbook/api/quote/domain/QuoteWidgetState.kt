/*
 * Sealed hierarchy of display states for a quote widget; every state exposes a style resource and
 * a blocked flag, and P types the payload that only Normal holds.
 */
package com.meldalor.core.sportbook.api.quote.domain

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.domain.QuoteChange

@Suppress("LongParameterList")
sealed class QuoteWidgetState<out P>(
    open val styleRes: Int,
    open val isBlocked: Boolean,
) {

    /**
     * The overrides pass styleRes and isBlocked through to the base constructor, so the base and
     * subclass views of each property agree; styleRes defaults to 0.
     */
    data class Normal<out P>(
        val name: IStringVO?,
        val value: IStringVO,
        val quoteChange: QuoteChange,
        override val isBlocked: Boolean,
        val isSelected: Boolean,
        val isIndependent: Boolean,
        val isCombo: Boolean,
        val isComboPart: Boolean,
        val isInCart: Boolean,
        val isFastBetEnabled: Boolean,
        val payload: P,
        override val styleRes: Int = 0,
        val marketHeader: IStringVO,
    ) : QuoteWidgetState<P>(styleRes, isBlocked)

    /**
     * Because P is covariant and unused here, an Empty<Nothing> fits any QuoteWidgetState<P>; it
     * is unblocked by default.
     */
    data class Empty<out P>(
        val value: IStringVO,
        override val isBlocked: Boolean = false,
        override val styleRes: Int = 0
    ) : QuoteWidgetState<P>(styleRes, isBlocked)

    data class Subtitle<out P>(
        val value: IStringVO,
        override val isBlocked: Boolean = false,
        override val styleRes: Int = 0,
    ) : QuoteWidgetState<P>(styleRes, isBlocked)

}
