/*
 * Sealed set of three sub-event states, each carrying display text, so a when over them is
 * exhaustive and text is readable without casting.
 */
package com.meldalor.line.commons.ui.data

import com.solrerix.ui.core.common.vo.IStringVO

sealed class SubEventsState(
    open val text: IStringVO,
) {
    data class Exist(
        override val text: IStringVO,
    ) : SubEventsState(text)

    data class Empty(
        override val text: IStringVO,
    ) : SubEventsState(text)

    data class Opened(
        override val text: IStringVO,
    ) : SubEventsState(text)
}
