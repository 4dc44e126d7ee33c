/*
 * Gathers the first sign-up step's inputs (passport, email, card number, birth timestamp, document
 * type, feed consent) through relays and turns them into validation errors, an overall error flag,
 * a submission bundle and a screen state. Each accept method pushes into one relay, and the chains
 * built in init react to it. A bundle reaches bundleRelay only after rules confirmation is true
 * and passport, email, card number, timestamp and the captcha pair have each emitted at least
 * once.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.custom.DocType
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepOneViewModel
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepOneViewModel.Bundle
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import timber.log.Timber

class SignUpCardStepOneViewModel(
    rx: RxEnvironment,
    appFeatures: AppFeatures
) : BaseCaptchaRulesProcessStatableViewModel<ISignUpCardStepOneViewModel.Bundle>(rx, appFeatures), ISignUpCardStepOneViewModel {

    private val passportRelay = BehaviorRelay.create<String>()
    private val emailRelay = BehaviorRelay.create<String>()
    /**
     * A PublishRelay keeps no last value, so the bundle and state chains stay silent until
     * acceptTimestamp is called at least once.
     */
    private val timestampRelay = PublishRelay.create<Long>()
    /**
     * Passport validation reads this relay with withLatestFrom, so passport values entered before
     * any document type is accepted produce no passport errors.
     */
    private val docTypeRelay = PublishRelay.create<DocType>()
    /**
     * Starting at false means the bundle's withLatestFrom always has a value, so a bundle is never
     * held back for lack of a feed choice.
     */
    private val feedConfirmationRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val cardNumberRelay = BehaviorRelay.create<String>()

    val emailErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
    val passportErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
    val cardErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()

    override val emailErrors: Observable<List<ViewErrorVO>> = emailErrorsRelay
    override val passportErrors: Observable<List<ViewErrorVO>> = passportErrorsRelay
    override val cardErrors: Observable<List<ViewErrorVO>> = cardErrorsRelay
    override val docType: Observable<DocType> = docTypeRelay

    init {
        //Validation
        emailRelay
                .map { findErrors(it, ViewErrorVO.Rules.CustomRules.email()) }.runAsync(
                { emailErrorsRelay.accept(it) },
                SignUpCardStepOneViewModelClosure3)

        // Only a new passport value re-runs validation; changing the document type alone leaves
        // the current passport errors as they are.
        passportRelay
                .withLatestFrom(docTypeRelay, SignUpCardStepOneViewModelClosure4).runAsync(
                { passportErrorsRelay.accept(it) },
                SignUpCardStepOneViewModelClosure6)

        cardNumberRelay
                .map(SignUpCardStepOneViewModelClosure7).runAsync(
                { cardErrors -> cardErrorsRelay.accept(cardErrors) },
                SignUpCardStepOneViewModelClosure9)

        (Observable.combineLatest(emailErrorsRelay, passportErrorsRelay, cardErrorsRelay, Function3 {
            // The error flag is true if any list is non-empty, e.g. email [], passport [one
            // error], card [] gives true; nothing is emitted until all three validators have
            // produced a list.
            emailErrors: List<ViewErrorVO>,
            passportErrors: List<ViewErrorVO>,
            cardErrors: List<ViewErrorVO> ->
            emailErrors.isNotEmpty() || passportErrors.isNotEmpty() || cardErrors.isNotEmpty()
        })).runAsync({ errorsRelay.accept(it) })

        /**
         * Sign-up card logic
         */
        Observable.combineLatest(
                passportRelay,
                emailRelay,
                cardNumberRelay,
                rulesConfirmationRelay.filter { it },
                timestampRelay,
                Observable.combineLatest(captchaValueRelay, captchaRelay, BiFunction { captchaValue: String, captcha: Resource<CaptchaVO> ->
                    (captcha as? Resource.Success<CaptchaVO>)?.data?.value = captchaValue
                    // The typed captcha text is written into the Success resource's data in place,
                    // and that same resource is returned for the bundle.
                    return@BiFunction captcha
                }), Function6 { passport: String, email: String, cardNumber: String, _: Boolean, timestamp: Long, resource: Resource<CaptchaVO> ->
                    Bundle(
                            passport.replace(" ", ""),
                            email = email,
                            birthDate = timestamp,
                            cardNumber = cardNumber.lowercase(),
                            captchaVO = (resource as? Resource.Success<CaptchaVO>)?.data
                    )
                }).withLatestFrom(feedConfirmationRelay, BiFunction { bundle: Bundle, feedConfirmed: Boolean ->
                    bundle.confirmedFeed = feedConfirmed
                    // The feed choice is only sampled when a bundle is built, so changing it alone
                    // emits no new bundle; the bundle's passport has spaces removed ("12 34 56"
                    // becomes "123456") and its card number is lowercased.
                    bundle
                }).runAsync(
                { bundleRelay.accept(it) }, { Timber.e(it) })

        // Screen state from the validation errors and the entered values
        (Observable.combineLatest(errorsRelay,
                Observable.combineLatest(
                        Observable.combineLatest(passportRelay, timestampRelay, BiFunction { passport: String, timestamp: Long -> Pair(passport, timestamp) }),
                        emailRelay,
                        cardNumberRelay,
                        rulesConfirmationRelay,
                        docTypeRelay,
                        Observable.combineLatest(captchaRelay, captchaValueRelay, BiFunction { captcha: Resource<CaptchaVO>, captchaValue: String ->
                            (captcha as? Resource.Success<CaptchaVO>)?.data?.value = captchaValue
                            // Same in-place captcha write as the bundle chain; the state updates
                            // on any input or error change once every source, including
                            // docTypeRelay and timestampRelay, has emitted.
                            captcha
                        }),
                        SignUpCardStepOneViewModelClosure20),
                SignUpCardStepOneViewModelClosure21)).runAsync(
                { stateRelay.accept(it) }, SignUpCardStepOneViewModelClosure23)
    }

    /**
     * Each new timestamp rebuilds the bundle and the state from the latest other inputs.
     */
    override fun acceptTimestamp(date: Long) {
        timestampRelay.accept(date)
    }

    /**
     * Feeds both passport validation and the state chain.
     */
    override fun acceptDocType(docType: DocType) {
        docTypeRelay.accept(docType)
    }

    /**
     * Triggers passport validation, a new bundle and a new state.
     */
    override fun acceptPassword(passport: String) {
        passportRelay.accept(passport)
    }

    /**
     * Triggers email validation and, with the other inputs present, a new bundle and state.
     */
    override fun acceptEmail(email: String) {
        emailRelay.accept(email)
    }

    /**
     * Triggers card validation and, with the other inputs present, a new bundle and state.
     */
    override fun acceptCardNumber(cardNumber: String) {
        cardNumberRelay.accept(cardNumber)
    }

    /**
     * Only stores the choice; it is picked up by the next bundle built.
     */
    override fun acceptFeedConfirmation(shouldSendFeed: Boolean) =
            feedConfirmationRelay.accept(shouldSendFeed)
}
