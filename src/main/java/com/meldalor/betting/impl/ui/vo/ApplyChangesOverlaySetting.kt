/*
 * A slider choice: either a chosen quote-change type, or abandoning without choosing one.
 */
package com.meldalor.betting.impl.ui.vo

import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType

sealed class ApplyChangesOverlaySetting {

    data class Select(
        val applyChangesType: ApplyQuotesChangesType
    ) : ApplyChangesOverlaySetting()

    object Abandon : ApplyChangesOverlaySetting()
}
