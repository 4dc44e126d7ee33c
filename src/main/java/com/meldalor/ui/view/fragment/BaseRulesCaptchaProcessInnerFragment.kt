/*
 * Extends the captcha fragment's observer setup so that a rules view's confirmation toggles and
 * actions, and the view model's open-URL requests, reach the view model and navigator. Subclasses
 * supply the RulesView.
 */
package com.meldalor.ui.view.fragment

import androidx.annotation.CallSuper
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.viewmodel.contract.IRulesCaptchaProcessableViewModel

abstract class BaseRulesCaptchaProcessInnerFragment<VM : IRulesCaptchaProcessableViewModel<T>, T> : BaseCaptchaProcessInnerFragment<VM, T>() {

	protected abstract val rulesConfirmation: RulesView

	@CallSuper override fun setupObservers() {
		super.setupObservers()

		// Both confirmation kinds arrive on one clicks stream, so ofType splits them, and each
		// forwards only its Boolean state.
		rulesConfirmation.clicks
			.ofType(RulesView.Event.RulesConfirmation::class.java)
			.map { it.isConfirmed }
			.reactOnUi(viewModel::acceptRulesConfirmation)
		rulesConfirmation.clicks
			.ofType(RulesView.Event.AdvertisementConfirmation::class.java)
			.map { it.isConfirmed }
			.reactOnUi(viewModel::acceptAdvertisementConfirmation)
		// Actions use runAsync rather than the reactOnUi used by the two click streams.
		rulesConfirmation.actions.runAsync(viewModel::acceptRulesConfirmationAction)

		// A navigator item is only attached when the payload carries a title
		viewModel.openUrlIntent.reactOnUi {
			// A payload without a title resource gets an empty title string.
			navigatorView.showWebView(it.url, it.titleResId?.let(this::getString)
				?: "", true, it.titleResId?.let { NavigatorItemVO(null) }, false)
		}
	}
}
