/*
 * Sub-event states as three variants that each carry text, so callers can read text without
 * checking the variant.
 */
package com.meldalor.line.ui.vo

import com.meldalor.core.vo.StringVO

sealed class SubEventsState(open val text: StringVO) {
    data class Exist(override val text: StringVO) : SubEventsState(text)
    data class Empty(override val text: StringVO) : SubEventsState(text)
    data class Opened(override val text: StringVO) : SubEventsState(text)
}
