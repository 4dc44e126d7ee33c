/*
 * Deferred label that resolves the bet mode text with a Context and puts it into the single-bet
 * format string.
 */
package com.solrerix.bets.impl.ui.mapper

import android.content.Context
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.bets.impl.R

internal class BetModeSingleFormat(private val betMode: IStringVO) : (Context) -> String {

    override fun invoke(context: Context) =
        context.getString(R.string.bets_bet_history_item_mode_single_format, betMode.get(context))
}
