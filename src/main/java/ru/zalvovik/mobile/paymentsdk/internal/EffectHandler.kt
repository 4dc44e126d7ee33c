package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.SignInStore.SignInLabel

internal class EffectHandler(
	private val controller: SbpWithdrawController,
	private val fragment: PaymentFragment2<*>
) {

	/**
	 * Turns each sign-in label into one router call or one fragment call.
	 */
	operator fun invoke(label: Label) {
		val router = controller.router
		when (label) {
			is Label.OpenPasswordRecovery -> {
				val (paymentId, paymentSummary) = label
				// The recovery URL is the server frontend URL with "fillPhone?returnRid=" and the
				// payment id appended as-is. It relies on frontendUrl ending with a separator.
				val pdmUrl = InternalZalvovikPaymentSdk.server.frontendUrl + "fillPhone?returnRid=" + paymentId
				router.route(
					factory = PaymentWebFragmentFactory(
						paymentSummary = paymentSummary,
						url = pdmUrl,
						isPasswordRecovery = true,
					)
				)
			}

			is Label.OpenSplash -> {
				router.navigate(
					factory = BankAccountFragmentFactory(
						arguments = SplashParams(splashCase = label.splashCase),
					)
				)
			}
			is Label.SignInSucceeded -> router.back()
			is Label.ShowBehaviorErrorDialog -> {
				ErrorDialogPresenter(fragment = fragment)
					.showError(error = label.behaviorError)
			}
			is Label.SystemBackButtonEnableChanged -> {
				fragment.setBackPressEnabled(enabled = label.isEnable)
			}
		}
	}
}
