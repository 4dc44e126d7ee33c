/*
 * Drives the first password-reset screen: the phone number and captcha answer come in through the
 * accept methods, are validated and combined reactively, and come out as phone errors, a submit
 * state and a StepOneBundle. The phone number's error list feeds a has-errors flag, and that flag
 * plus non-empty inputs decides the state. A bundle is built only once a phone number, a captcha
 * answer and a successfully loaded captcha have all arrived. All pipelines are subscribed in init,
 * so they see only values accepted after construction.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.viewmodel.contract.IPasswordResetFirstStepViewModel
import com.meldalor.ui.viewmodel.contract.IPasswordResetFirstStepViewModel.StepOneBundle
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.utils.findErrors
import com.solrerix.core.common.ext.stripPhoneNumber
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import timber.log.Timber

/**
 *
 * ViewModel to implement first step of password reset process
 */
class PasswordResetFirstStepViewModel(rx: RxEnvironment) :
    BaseCaptchaProcessStatableViewModel<IPasswordResetFirstStepViewModel.StepOneBundle>(rx),
    IPasswordResetFirstStepViewModel {

    // private relay to accept new phone number
    private val phoneNumberRelay = PublishRelay.create<String>()

    // pripvate relay to accept error list for phone number
    private val phoneNumberErorsRelay = PublishRelay.create<List<ViewErrorVO>>()

    /**
     * Each combineLatest below emits nothing until every one of its sources has emitted at least
     * once; after that, any single new value re-emits using the latest of the others.
     */
    init {

        // validate phone number and publish its errors
        phoneNumberRelay
            .map { findErrors(it, ViewErrorVO.Rules.CustomRules.phone()) }
            .react({ phoneNumberErorsRelay.accept(it) }, { Timber.e(it) })

        // publish whether phone number has errors
        phoneNumberErorsRelay
            .map { it.isNotEmpty() }
            .runAsync({ errorsRelay.accept(it) })

        // update StepOneBundle data
        Observable
            .combineLatest(
                captchaValueRelay,
                captchaRelay
                    .filter { it is Resource.Success }
                    .map { (it as Resource.Success<CaptchaVO>).data },
                phoneNumberRelay,
                Function3<String, CaptchaVO, String, StepOneBundle> { captchaValue, captcha, phoneNumber ->
                    StepOneBundle(phoneNumber.stripPhoneNumber(), captcha.id, captchaValue.trim())
                })
            .runAsync(
                { bundleRelay.accept(it) },
                {
                    // Failures in the bundle pipeline are both logged and printed, not passed on
                    // to the view.
                    Timber.e(it)
                    it.printStackTrace()
                }
            )

        // check if we can submit data
        Observable
            .combineLatest(
                errorsRelay,
                Observable.combineLatest(
                    captchaValueRelay,
                    phoneNumberRelay, BiFunction<String, String, Boolean> { captchaValue, phoneNumberValue ->
                        captchaValue.isNotEmpty() && phoneNumberValue.isNotEmpty()
                    }),
                BiFunction<Boolean, Boolean, IProcessStatableViewModel.State> { hasErrors, isFilled ->
                    if (!hasErrors && isFilled) {
                        // Example: no phone errors, captcha "ab12" and a non-empty phone number
                        // give CanSubmit; an empty captcha answer gives CanNotSubmit even with a
                        // valid phone.
                        IProcessStatableViewModel.State.CanSubmit()
                    } else {
                        IProcessStatableViewModel.State.CanNotSubmit()
                    }
                })
            .runAsync(
                { stateRelay.accept(it) },
                {
                    Timber.e(it)
                    it.printStackTrace()
                }
            )
    }

    /**
     * Exposes every captcha resource state, including non-Success ones, which only the bundle
     * pipeline filters out.
     */
    override val captcha: Observable<Resource<CaptchaVO>>
        get() = captchaRelay

    /**
     * Emits the phone error list once for every accepted phone number; an empty list means the
     * number passed the phone rule.
     */
    override val phoneErrors: Observable<List<ViewErrorVO>>
        get() = phoneNumberErorsRelay

    /**
     * Starts validation, error publishing, bundle building and the submit-state check for the new
     * number.
     */
    override fun acceptPhoneNumber(phoneNumber: String) {
        phoneNumberRelay.accept(phoneNumber)
    }

    /**
     * The value is trimmed only when the bundle is built.
     */
    override fun acceptCaptchaValue(captchaValue: String) {
        captchaValueRelay.accept(captchaValue)
    }
}
