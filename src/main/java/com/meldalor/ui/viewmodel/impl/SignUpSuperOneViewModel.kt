/*
 * Gathers the sign-up form fields through per-field relays, registers a validation handler for
 * each field, and assembles the latest values into a Bundle published on bundleRelay. Each accept
 * call feeds one relay, which is read both by the handlers passed to addHandlers and by the bundle
 * pipeline built in the same init block. combineLatest waits for every source, so no Bundle
 * appears until name, surname, middle name, phone, email, password, the advert flag and the
 * captcha resource have each emitted once. The password confirmation and rules flag are validated
 * but never copied into the Bundle.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.DebugConfig
import com.meldalor.Ranges
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.data.vo.ViewErrorVO.ErrorReason.PASSWORDS_DONT_MATCH
import com.meldalor.data.vo.ViewErrorVO.Rules.CustomRules.Companion.email
import com.meldalor.data.vo.ViewErrorVO.Rules.CustomRules.Companion.password
import com.meldalor.data.vo.ViewErrorVO.Rules.CustomRules.Companion.phone
import com.meldalor.data.vo.ViewErrorVO.Rules.GeneralRules.Companion.text
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.viewmodel.contract.ISignUpSuperOneViewModel
import com.meldalor.utils.findErrors
import com.solrerix.core.common.ext.stripPhoneNumber
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function7
import timber.log.Timber

/**
 * The captcha, captcha answer, rules and advert relays, bundleRelay, addHandlers and runAsync are
 * not declared here and come from the base class.
 */
class SignUpSuperOneViewModel(
    rx: RxEnvironment,
    appFeatures: AppFeatures
) : BaseCaptchaRulesProcessStatableViewModel<ISignUpSuperOneViewModel.Bundle>(rx, appFeatures),
    ISignUpSuperOneViewModel {

    /**
     * Behavior relays keep only the latest string and replay it to each new subscriber, so the
     * handlers and the bundle pipeline both start from the current value.
     */
    private val nameRelay = BehaviorRelay.create<String>()
    private val surnameRelay = BehaviorRelay.create<String>()
    private val middleNameRelay = BehaviorRelay.create<String>()
    /**
     * The validator sees the phone as typed, while the Bundle carries it after stripPhoneNumber.
     */
    private val phoneRelay = BehaviorRelay.create<String>()
    private val emailRelay = BehaviorRelay.create<String>()
    private val passwordRelay = BehaviorRelay.create<String>()
    private val passwordConfirmationRelay = BehaviorRelay.create<String>()

    /**
     * Each call emits into its relay even if the text repeats, which recomputes the Bundle once
     * all inputs have values.
     */
    override fun acceptName(name: String) = nameRelay.accept(name)
    override fun acceptSurname(surname: String) = surnameRelay.accept(surname)
    override fun acceptMiddleName(middleName: String) = middleNameRelay.accept(middleName)
    override fun acceptEmail(email: String) = emailRelay.accept(email)
    override fun acceptPhone(phone: String) = phoneRelay.accept(phone)
    override fun acceptPassword(password: String) = passwordRelay.accept(password)
    override fun acceptPasswordConfirmation(passwordConfirmation: String) =
        passwordConfirmationRelay.accept(passwordConfirmation)

    /**
     * Handlers and the bundle pipeline are wired at construction, so values accepted at any later
     * time flow through both.
     */
    init {
        // The debug flag is read once here and passed to addHandlers along with all eight
        // handlers.
        DebugConfig.ignoreFormErrors.let { __ignoreFormErrors ->
            addHandlers(
                __ignoreFormErrors,
                ErrorHandler(
                    "name",
                    nameRelay,
                    text()
                ),
                ErrorHandler(
                    "surname",
                    surnameRelay,
                    text()
                ),
                ErrorHandler(
                    "middle_name",
                    middleNameRelay,
                    text(),
                    CustomStateResolver { true } // auto pass
                ),
                ErrorHandler(
                    "phone",
                    phoneRelay,
                    phone()
                ),
                ErrorHandler(
                    "email",
                    emailRelay,
                    email()
                ),
                ErrorHandler(
                    "password",
                    passwordRelay,
                    password(),
                    RangeResolver(Ranges.passwordRange)
                ),
                CustomErrorHandler(
                    "password_confirmation",
                    passwordConfirmationRelay,
                    Observable.combineLatest(passwordConfirmationRelay.map { confirmation ->
                        findErrors(confirmation, 
                            password()
                        )
                    }, passwordRelay, passwordConfirmationRelay.filter { it.isNotEmpty() },
                        Function3<List<ViewErrorVO>, String, String, MutableList<ViewErrorVO>> { errors, password, confirmation ->
                            errors.toMutableList().apply {
                                // The confirmation is first checked against the password rules and
                                // then compared with the latest password. Nothing is emitted until
                                // the password relay has a value and a non-empty confirmation has
                                // been typed. For example, password "abcd1234" with confirmation
                                // "abcd123" yields whatever rule errors findErrors reports for
                                // "abcd123", plus a mismatch error.
                                if (password != confirmation)
                                    // Inserting at index 0 places the mismatch error ahead of any
                                    // rule errors.
                                    add(
                                        0, ViewErrorVO.fromReason(
                                            PASSWORDS_DONT_MATCH
                                        )
                                    )
                            }
                        }), RangeResolver(
                        Ranges.passwordRange
                    )
                ),
                ErrorHandler(
                    "rules_confirmation",
                    rulesConfirmationRelay,
                    stateResolver = BooleanResolver()
                )
            )
        }

        (Observable.combineLatest(
            Observable.combineLatest(
                nameRelay,
                surnameRelay,
                middleNameRelay,
                phoneRelay,
                emailRelay,
                passwordRelay,
                advertConfirmationRelay,
                Function7 { name: String,
                            surname: String,
                            middleName: String,
                            phone: String,
                            email: String,
                            password: String,
                            advConfirm: Boolean ->
                    ISignUpSuperOneViewModel.Bundle(
                        name,
                        surname,
                        middleName,
                        phone.stripPhoneNumber(),
                        email,
                        password,
                        advConfirm,
                        null
                    )
                }
            ),
            captchaRelay,
            BiFunction { t1: ISignUpSuperOneViewModel.Bundle, t2: Resource<CaptchaVO> ->
                t1.apply {
                    // The captcha is attached only when loading succeeded and the user has typed
                    // an answer; otherwise captchaVO keeps its last value: null before the first
                    // load, else the previous captcha while a reload is pending or has failed.
                    if (t2 is Resource.Success && captchaValueRelay.hasValue())
                        // The captcha object held by the Success resource is itself mutated to
                        // carry the typed answer. The answer is read only when this function runs,
                        // so typing a new answer alone emits no new Bundle. The answer is picked
                        // up on the next field or captcha change.
                        captchaVO = t2.data.apply {
                            value = captchaValueRelay.value
                        }
                }
            }
        )).runAsync({ bundle ->
            bundleRelay.accept(bundle)
        }, {
            // The error lambda only logs the failure and pushes nothing to bundleRelay.
            Timber.e(it)
        })
    }
}
