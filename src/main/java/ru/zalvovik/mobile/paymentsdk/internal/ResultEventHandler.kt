package ru.zalvovik.mobile.paymentsdk.internal

import android.net.Uri
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStore.SignUpLabel

/**
 * Routes the sign-up store's labels (StoreBindingsConfigurer): screens go through the payment
 * router, back-button state, dialogs and the info sheet through the sign-up fragment.
 */
internal class ResultEventHandler(
    private val feature: PaymentSummaryPresenter,
    private val fragment: SignUpFragment,
) : (SignUpLabel) -> Unit {

    /**
     * The router the presenter was built with (ServiceLocator2 holds one instance).
     */
    private val router: PaymentRouter2 = ServiceLocator2.createLocator().networkApi

    override fun invoke(label: SignUpLabel) {
        when (label) {
            is SignUpLabel.OpenStatus -> router.openScreen(ErrorEffect(label.statusParams))
            is SignUpLabel.ShowBehaviorErrorDialog -> ErrorDialogPresenter(fragment).showError(label.behaviorError)
            is SignUpLabel.OpenOfferConditions -> router.openScreen(ViewUriIntentProvider(Uri.parse(label.offerUrl)))
            // the toolbar's info item
            SignUpLabel.WithdrawalLabelEmpty ->
                ZalvovikInfoBottomSheet.createInstance().show(fragment.childFragmentManager, null)
            is SignUpLabel.OpenSmsCode -> router.openScreen(
                SplashScreenFactory(SmsCodeParams(label.case, label.phone, label.sendMessageResponse))
            )
            SignUpLabel.Dismissed -> router.back()
            is SignUpLabel.SystemBackButtonEnableChanged -> fragment.setBackPressEnabled(label.isEnable)
        }
    }
}
