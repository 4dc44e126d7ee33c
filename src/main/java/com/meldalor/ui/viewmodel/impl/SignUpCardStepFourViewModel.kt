/*
 * Validates a password and its confirmation for one sign-up step and publishes them together as a
 * Bundle. Text enters through the two accept methods into two relays. The init block subscribes
 * validation handlers and a bundle stream to those relays during construction. The confirmation
 * handler checks the confirmation against the password rules and also compares it with the latest
 * password.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.Ranges
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.data.vo.ViewErrorVO.Companion.fromReason
import com.meldalor.data.vo.ViewErrorVO.ErrorReason.PASSWORDS_DONT_MATCH
import com.meldalor.data.vo.ViewErrorVO.Rules.CustomRules.Companion.password
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepFourViewModel
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepFourViewModel.Bundle
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import timber.log.Timber

class SignUpCardStepFourViewModel(
        rx: RxEnvironment
) : BaseProcessStatableViewModel<Bundle>(rx),
        ISignUpCardStepFourViewModel {

    // Input:
    private val passwordRelay             = PublishRelay.create<String>()
    /**
     * Publish relays keep no last value, so a subscriber sees only text accepted after it
     * subscribed, which is why init wires every subscriber during construction.
     */
    private val passwordConfirmationRelay = PublishRelay.create<String>()

    /**
     * combineLatest waits until each of its sources has emitted once, so confirmation errors
     * appear only after a password and a non-empty confirmation were entered; for password
     * "abcdefgh" and confirmation "abcdefgx", PASSWORDS_DONT_MATCH is inserted at index 0, ahead
     * of any rule errors.
     */
    init {
        // Verify:
        addHandlers(
            suppressErrors = false,
            handler = *arrayOf(
                ErrorHandler<String>(
                    tag      = "password",
                    relay    = passwordRelay,
                    stateResolver = RangeResolver(Ranges.passwordRange)
                ),
                CustomErrorHandler<String>(
                    tag      = "password_confirmation",
                    relay    = passwordConfirmationRelay,
                    resolver = Observable.combineLatest(
                        passwordConfirmationRelay.map { findErrors(it, password()) },

                        passwordRelay,
                        passwordConfirmationRelay.filter { it.isNotEmpty() },
                        Function3 { passwordErrors, password, confirmation -> passwordErrors.toMutableList().also { errors ->
                            if (confirmation != password) { errors.add(0, fromReason(PASSWORDS_DONT_MATCH)) }
                        } }
                    ),
                    stateResolver = RangeResolver(Ranges.passwordRange)
                )
            )
        )

        // Form data bundle:
        Observable.combineLatest(
                passwordRelay            .filter { it.length >= 8 },
                passwordConfirmationRelay.filter { it.length >= 8 },
                BiFunction<String, String, Bundle> { password, passwordConfirmation -> Bundle(password, passwordConfirmation) }
            ).runAsync(
            onNext    = { bundleRelay.accept(it) },
            onError   = { it.printStackTrace(); Timber.e(it) }
        )
    }

    // Input:
    override fun acceptPassword            (password           : String) { passwordRelay            .accept(password           ) }
    /**
     * A bundle reaches bundleRelay only when both fields have at least 8 characters; a shorter
     * entry is dropped there, so the next bundle reuses that field's last long-enough value.
     */
    override fun acceptPasswordConfirmation(passwordConfirmation: String) { passwordConfirmationRelay.accept(passwordConfirmation) }
}
