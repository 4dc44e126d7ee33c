/*
 * Deferred label for quick-game bets that puts the game caption into a format string. It casts to
 * QuickGame, so invoking it on any other variant throws ClassCastException.
 */
package com.solrerix.bets.impl.ui.mapper

import android.content.Context
import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryNew
import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryNew.QuickGame
import com.solrerix.bets.impl.R

internal class BetModeQuickGameFormat(private val betHistory: BetHistoryNew) : (Context) -> String {

    override fun invoke(context: Context) =
        context.getString(
            R.string.bets_bet_history_item_mode_quick_games_freebet_format,
            (betHistory as QuickGame).quickGameCaption
        )
}
