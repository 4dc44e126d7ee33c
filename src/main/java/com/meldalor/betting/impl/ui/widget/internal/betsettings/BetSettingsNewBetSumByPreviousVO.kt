/*
 * Holds a checked state and the betting-terms version flag for one settings row.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

data class BetSettingsNewBetSumByPreviousVO(
    val isChecked: Boolean,
    val useBettingTermsV2: Boolean,
)
