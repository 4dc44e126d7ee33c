/*
 * Immutable state holding the setting for how quote changes are applied.
 */
package com.meldalor.coupon.api.domain.data

import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType

data class BetSettingsState(
    val applyChangesSetting: ApplyQuotesChangesType,
)
