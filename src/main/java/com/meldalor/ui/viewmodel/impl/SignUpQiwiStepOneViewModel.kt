/*
 * Validates a Qiwi number and an email typed during sign-up and turns them into a submit bundle
 * and a submit state. Text enters through acceptEmail and acceptQiwiNumber into publish relays.
 * Each value is checked against its own rule set. The two error lists are merged into one
 * has-errors flag pushed to errorsRelay. Number, email and a true rules confirmation build a
 * bundle that may carry the loaded captcha, and the same inputs plus the error flag drive
 * stateRelay.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.meldalor.ui.viewmodel.contract.ISignUpQiwiStepOneViewModel
import com.meldalor.utils.findErrors
import com.solrerix.core.common.ext.stripPhoneNumber
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import timber.log.Timber

class SignUpQiwiStepOneViewModel(
    rx: RxEnvironment,
    appFeatures: AppFeatures
) : BaseCaptchaRulesProcessStatableViewModel<ISignUpQiwiStepOneViewModel.Bundle>(rx, appFeatures),
    ISignUpQiwiStepOneViewModel {

    /**
     * PublishRelay keeps no current value, so only values accepted after these chains subscribe
     * reach the validators and combineLatest.
     */
    private val qiwiNumberRelay = PublishRelay.create<String>()
    private val emailRelay = PublishRelay.create<String>()
    private val emailErrorsRelay = PublishRelay.create<List<ViewErrorVO>>()
    private val qiwiErrorsRelay = PublishRelay.create<List<ViewErrorVO>>()

    override val qiwiNumberErrors: Observable<List<ViewErrorVO>> = qiwiErrorsRelay
    override val emailErrors: Observable<List<ViewErrorVO>> = emailErrorsRelay

    init {
        val emailValidation = emailRelay
            .map { findErrors(it, ViewErrorVO.Rules.CustomRules.email()) }
        emailValidation.runAsync(emailErrorsRelay::accept, Timber::e)

        val qiwiValidation = qiwiNumberRelay
            .map { findErrors(it, ViewErrorVO.Rules.CustomRules.phone()) }
        qiwiValidation.runAsync(qiwiErrorsRelay::accept, Timber::e)

        // combineLatest waits until both error lists have been produced at least once, so editing
        // only the email emits no flag until a number has been entered too.
        val hasErrors = Observable.combineLatest(emailErrorsRelay,
            qiwiErrorsRelay,
            BiFunction<List<ViewErrorVO>, List<ViewErrorVO>, Boolean> { emailErrors, qiwiError ->
                emailErrors.isNotEmpty() || qiwiError.isNotEmpty()
            })
        hasErrors.runAsync(errorsRelay::accept)

        val bundles = Observable.combineLatest(qiwiNumberRelay,
            emailRelay,
            rulesConfirmationRelay.filter { it },
            Function3<String, String, Boolean, ISignUpQiwiStepOneViewModel.Bundle> { qiwiNumber, email, _ ->
                ISignUpQiwiStepOneViewModel.Bundle(qiwiNumber.stripPhoneNumber(), email, null)
            }
        ).withLatestFrom(
            captchaRelay,
            BiFunction<ISignUpQiwiStepOneViewModel.Bundle, Resource<CaptchaVO>, ISignUpQiwiStepOneViewModel.Bundle> { bundle, captcha ->
                if (captcha is Resource.Success && captchaValueRelay.hasValue()) {
                    val data = captcha.data
                    // This sets the value on the captcha's own data object, so the object held
                    // inside the Success resource changes as well.
                    data.value = captchaValueRelay.value!!
                    bundle.captchaVO = data
                }
                bundle
            }
        )
        bundles.runAsync(bundleRelay::accept)

        // State needs errorsRelay and a true rules confirmation before it emits; it allows submitting
        // only when both fields are non-empty, the rules are confirmed and there are no errors.
        val stateSource = Observable.combineLatest(errorsRelay,
            Observable.combineLatest(
                qiwiNumberRelay,
                emailRelay,
                rulesConfirmationRelay.filter { it },
                Function3<String, String, Boolean, Boolean> { qiwiNumber, email, rulesConfirmed ->
                    qiwiNumber.isNotEmpty() && email.isNotEmpty() && rulesConfirmed
                }
            ),
            BiFunction<Boolean, Boolean, IProcessStatableViewModel.State> { hasErrors, hasAllData ->
                if (hasErrors || !hasAllData) IProcessStatableViewModel.State.CanNotSubmit()
                else IProcessStatableViewModel.State.CanSubmit()
            }
        )
        stateSource.runAsync(stateRelay::accept)
    }

    override fun acceptEmail(email: String) {
        emailRelay.accept(email)
    }

    override fun acceptQiwiNumber(qiwiNumber: String) {
        qiwiNumberRelay.accept(qiwiNumber)
    }
}
