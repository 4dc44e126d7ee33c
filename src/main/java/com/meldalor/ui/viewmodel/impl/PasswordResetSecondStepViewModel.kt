/*
 * Drives the second password-reset screen: it turns each confirmation code into a StepTwoBundle,
 * validates it through a registered ErrorHandler, and runs a once-per-second countdown until the
 * code may be resent.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.viewmodel.contract.IPasswordResetSecondStepViewModel
import com.meldalor.ui.viewmodel.contract.IPasswordResetSecondStepViewModel.StepTwoBundle
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 *
 * ViewModel to implement second step of password reset process
 */
class PasswordResetSecondStepViewModel(rx: RxEnvironment) : BaseProcessStatableViewModel<StepTwoBundle>(rx), IPasswordResetSecondStepViewModel {

    // BehaviorRelay to accept value of confirmation code
    private val confirmationCodeRelay: BehaviorRelay<String> = BehaviorRelay.create()

    // BehaviorRelay holding seconds left until code can be resent
    private val resendCountdownRelay: BehaviorRelay<Int> = BehaviorRelay.create()

    init {

        // Registers validation of the confirmation code under the "code_confirmation" key with the
        // general text rule.
        addHandlers(
            false,
            ErrorHandler(
                "code_confirmation",
                confirmationCodeRelay,
                ViewErrorVO.Rules.GeneralRules.text()
            )
        )

        // Every accepted code, valid or not, replaces the bundle.
        confirmationCodeRelay
            .runAsync({ bundleRelay.accept(StepTwoBundle(it)) } )

    }

    override val resendCountDown: Observable<Int>
        get() = resendCountdownRelay

    override fun startResendCountdown(time: Int) {

        // A stored nonzero value means a countdown is still running, so this call is ignored; a
        // new one may start only before the first tick or after reaching 0.
        if (resendCountdownRelay.hasValue() && resendCountdownRelay.value != 0) {
            return
        }

        // Interval ticks 0, 1, 2… one second apart; for time = 3 the relay gets 3, 2, 1, 0, and
        // tick 4 ends the stream.
        Observable
            .interval(1000L, TimeUnit.MILLISECONDS)
            .takeWhile { it <= time }
            .map { (time - it).toInt() }
            .runAsync({resendCountdownRelay.accept(it)})
    }

    override fun acceptConfirmationCode(code: String) {
        confirmationCodeRelay.accept(code)
    }


}
