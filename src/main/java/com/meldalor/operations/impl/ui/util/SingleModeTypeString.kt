/*
 * Resolves, given a Context, the single bet-mode label by putting the resolved betMode text into
 * the single mode format string.
 */
package com.meldalor.operations.impl.ui.util

import android.content.Context
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.operations.impl.R

internal class SingleModeTypeString(
    private val betMode: IStringVO,
) : (Context) -> String {

    override fun invoke(context: Context): String {
        return context.getString(R.string.bets_bet_history_item_mode_single_format, betMode.get(context))
    }
}
