/*
 * On any error, pushes false into rxHasAnyBetHistory, skipping the push when it already holds
 * false.
 */
package com.solrerix.bets.impl.ui.viewmodel

import com.meldalor.core.api.data.IErrorData

internal class FirstPageErrorHandler(private val model: BettingHistoryViewModel) : (IErrorData) -> Unit {
	override fun invoke(errorData: IErrorData) {
		if (model.rxHasAnyBetHistory.value != false) {
			model.rxHasAnyBetHistory.accept(false)
		}
	}
}
