/*
 * Maps each ApplyQuotesChangesType value to the string resource for its description and the
 * drawable resource for its icon, so a settings widget can show both for the selected quote-change
 * mode.
 */
package com.meldalor.betting.impl.ui.widget.util

import com.meldalor.betting.impl.fon.R
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType

object ApplyChangesSettingUtil {

    /**
     * The when has no else branch, so it compiles only while NONE, UP and ALL cover every value of
     * the type; the same holds for the icon mapping below.
     */
    fun getHintForSetting(setting: ApplyQuotesChangesType): Int {
        return when (setting) {
            ApplyQuotesChangesType.NONE -> R.string.settings_bet_change_quotes_none_desc
            ApplyQuotesChangesType.UP -> R.string.settings_bet_change_quotes_up_desc
            ApplyQuotesChangesType.ALL -> R.string.settings_bet_change_quotes_all_desc
        }
    }

    fun getIconForSetting(setting: ApplyQuotesChangesType): Int {
        return when (setting) {
            ApplyQuotesChangesType.NONE -> R.drawable.ic_bet_setting_none
            ApplyQuotesChangesType.UP -> R.drawable.ic_bet_setting_up
            ApplyQuotesChangesType.ALL -> R.drawable.ic_bet_setting_all
        }
    }
}
