/*
 * Forwards each BettingHistoryState it receives into the view model's rxBettingHistoryState relay.
 */
package com.solrerix.bets.impl.ui.viewmodel

import com.solrerix.bets.api.domain.data.BettingHistoryState

internal class BettingHistoryStateUpdater(private val model: BettingHistoryViewModel) : (BettingHistoryState) -> Unit {
	override fun invoke(it: BettingHistoryState) {
		model.rxBettingHistoryState.accept(it)
	}
}
