/*
 * Builds the single-mode keyboard fragment through the Router, from default settings with message
 * invocation switched off.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.Router

internal object SingleBetFragmentKeyboardFragmentClosure2 : () -> BetKeyboardFragment {

	override fun invoke(): BetKeyboardFragment {
		val settings = BetKeyboardFragment.Settings.default()
				.apply { shouldInvokeMessages = false }

		return Router.keyboard(BetKeyboardFragment.Mode.SINGLE, settings) as BetKeyboardFragment
	}

}
