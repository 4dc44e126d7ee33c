/*
 * Fills the bottom texts of a bet input widget from an input state. For monetary input it shows
 * the state's limits. For a free, risk-free or unsupported bonus payload it shows a hint string
 * instead. Every branch that shows text also passes the tax info read from the state cast to
 * Input.Normal.
 */
package com.meldalor.betting.impl.ui.widget

import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.BonusBet
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.impl.fon.R

/**
 * Holds the state to render and the widget whose context and resources resolve limits and strings;
 * invoke has no other inputs.
 */
internal class BetInputWidgetAcceptInputState2(
	private val state: BetInputStateVO.Input,
	private val widget: BetInputWidget,
) : () -> Unit
{
	override fun invoke()
	{
		val betInputSource = state.betInputSource
		// Monetary input resolves limits with the widget context, which gives null when the state
		// has no limits. Bonus input picks a hint by payload type. Risk-free and unsupported
		// bonuses use the _2 string when useBettingTermsV2 is set, and the older string otherwise.
		// Any other source or payload kind shows nothing.
		when (betInputSource)
		{
			is BetInputSource.Monetary -> widget.showBottomTexts(limits = state.limits?.get(widget.context), taxInfoVO = (state as BetInputStateVO.Input.Normal).taxInfoVO)
			is BetInputSource.Bonus -> when (val payload = betInputSource.payload)
			{
				is BonusBet.FreeBet ->
					widget.showBottomTexts(bonusBet = widget.resources.getString(R.string.bet_hint_free_bet), taxInfoVO = (state as BetInputStateVO.Input.Normal).taxInfoVO)
				is BonusBet.RiskFreeBet -> widget.showBottomTexts(bonusBet = widget.resources.getString(
					if (state.useBettingTermsV2) { R.string.bet_hint_risk_free_bet_2 } else { R.string.bet_hint_risk_free_bet },
				), taxInfoVO = (state as BetInputStateVO.Input.Normal).taxInfoVO)
				is BonusBet.UnsupportedBet -> widget.showBottomTexts(bonusBet = widget.resources.getString(
					if (state.useBettingTermsV2) { R.string.bet_hint_unsupported_bonus_bet_2 } else { R.string.bet_hint_unsupported_bonus_bet },
				), taxInfoVO = (state as BetInputStateVO.Input.Normal).taxInfoVO)
				else -> {}
			}
			else -> {}
		}
	}
}
