/*
 * Captcha variant of the step-one handler: shows loading, logs the screen event in the background,
 * records the card number on the parent fragment, then requests the next state with a
 * CreateProcessWithCaptcha request.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.registration.model.reg_membercard.CreateProcessWithCaptcha
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepOneViewModel
import org.jetbrains.anko.doAsync

/**
 * Обработчик данных с [SignUpCardStepOneFragment] вместе с капчей.
 * Передает данные в процесс регистрацию.
 */
internal class CardSignUpFragmentCreateProcessWithCaptchaInlinedApplyLambda1(
        private val stepOneFragment: SignUpCardStepOneFragment,
        private val fragment: CardSignUpFragment,
        private val stateCallback: StateCallback<CreateProcessWithCaptcha>,
        private val captchaFetcher: AbstractProcessHandle.CaptchaFetcher) : (ISignUpCardStepOneViewModel.Bundle) -> Unit {

    override fun invoke(bundle: ISignUpCardStepOneViewModel.Bundle) {
        fragment.showProgressLoading()

        stepOneFragment.doAsync {
            fragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_card_screen_2"))
        }

        fragment.meldalorCardID = bundle.cardNumber
        // Captcha id and text are required; if captchaVO or either field is null, an
        // IllegalStateException is thrown before requestNext, after loading is already shown and
        // the card number stored. The literal 0 and the trailing null are passed as given.
        stateCallback.requestNext(CreateProcessWithCaptcha(
                bundle.cardNumber,
                0,
                bundle.passport,
                bundle.birthDate,
                bundle.captchaVO?.id ?: throw IllegalStateException("Captcha id should be set"),
                bundle.captchaVO?.value ?: throw IllegalStateException("Captcha text should be set"),
                null))
    }
}
