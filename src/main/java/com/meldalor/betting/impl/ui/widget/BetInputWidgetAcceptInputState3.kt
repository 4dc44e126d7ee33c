/*
 * Shows the error description and tax info of an Erroneous bet input state in the widget's bottom
 * texts. It does so either at once or through a runnable posted after a delay.
 */
package com.meldalor.betting.impl.ui.widget

import com.meldalor.betting.commons.ui.vo.BetInputStateVO

internal class BetInputWidgetAcceptInputState3(
	private val state: BetInputStateVO.Input,
	private val widget: BetInputWidget,
) : () -> Unit
{
	override fun invoke()
	{
		if ((state as BetInputStateVO.Input.Erroneous).showWithDelay)
		{
			val runnable = Runnable {
				val erroneous = state as BetInputStateVO.Input.Erroneous
				widget.showBottomTexts(error = erroneous.errorDescription?.get(widget.context), taxInfoVO = erroneous.taxInfoVO)
			}
			widget.postDelayed(runnable, 1500L)
			// Stores the pending runnable on the widget, replacing whatever delayedRunnable held
			// before.
			widget.delayedRunnable = runnable
		}
		else
		{
			widget.showBottomTexts(error = (state as BetInputStateVO.Input.Erroneous).errorDescription?.get(widget.context), taxInfoVO = (state as BetInputStateVO.Input.Erroneous).taxInfoVO)
		}
	}
}
