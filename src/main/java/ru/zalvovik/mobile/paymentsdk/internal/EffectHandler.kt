/*
 * Turns each one-shot label from the sign-in store into a UI side effect. The effect is navigation
 * through the controller's router, an error dialog on the fragment, or switching the fragment's
 * back-press handling on or off. The router is read once per call, before the dispatch.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.SignInStore.SignInLabel

internal class EffectHandler(
	private val controller: SbpWithdrawController,
	private val fragment: PaymentFragment2<*>
) {

	operator fun invoke(label: SignInStore.SignInLabel) {
		val router = controller.router
		when (label) {
			is SignInStore.SignInLabel.OpenPasswordRecovery -> {
				val (paymentId, paymentSummary) = label
				// Builds the recovery URL by appending the payment id, without encoding, as the
				// returnRid query value. For example, id 42 gives the frontend base URL plus
				// "fillPhone?returnRid=42".
				val pdmUrl = InternalZalvovikPaymentSdk.server.frontendUrl + "fillPhone?returnRid=" + paymentId
				router.openScreen(
					PaymentSummaryScreen(
						paymentSummary = paymentSummary,
						initialUrl = pdmUrl,
					)
				)
			}

			is SignInStore.SignInLabel.OpenSplash -> {
				router.openScreen(
					BankAccountFragmentFactory(
						params = SplashParams(splashCase = label.splashCase),
					)
				)
			}
			is SignInStore.SignInLabel.SignInSucceeded -> router.back()
			is SignInStore.SignInLabel.ShowBehaviorErrorDialog -> {
				ErrorDialogPresenter(fragment = fragment)
					.showError(behaviorError = label.behaviorError)
			}
			is SignInStore.SignInLabel.SystemBackButtonEnableChanged -> {
				fragment.setBackPressEnabled(isEnable = label.isEnable)
			}
		}
	}
}
