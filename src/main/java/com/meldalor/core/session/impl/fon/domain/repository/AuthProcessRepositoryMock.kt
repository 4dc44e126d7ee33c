/*
 * Serves a fixed sequence of auth-process states from memory instead of calling any server. Each
 * step method sleeps two seconds inside Single.fromCallable, overwrites the one shared
 * currentAuthProcess, pushes it to rxAuthProcess and returns it as a FallibleInstance. The states
 * suggest the flow createProcess, checkCaptcha, acceptRules, with set2FAMethod and check2FACode as
 * a second-factor path and cancelProcess as an exit. No order is enforced, so any call simply
 * replaces whatever state came before. updateAuthProcess re-emits the current state without delay.
 */
package com.meldalor.core.session.impl.fon.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import javax.inject.Inject

class AuthProcessRepositoryMock @Inject constructor() : IAuthProcessRepository {

    companion object {
        /**
         * Multiplied by 1000 before Thread.sleep, so 2 becomes a 2000 ms block on whichever thread
         * subscribes.
         */
        private const val DEFAULT_DELAY_IN_SECONDS: Long = 2
        private const val DEFAULT_PROCESS_ID = "process_id_mock"
    }

    /**
     * Null means no process is running; updateAuthProcess then reports None.
     */
    private var currentAuthProcess: AuthProcess? = null

    /**
     * The relay has no seed value, so subscribers receive nothing until the first step or
     * updateAuthProcess emits.
     */
    override val rxAuthProcess: BehaviorRelay<Optional<AuthProcess>> =
        BehaviorRelay.create()

    /**
     * Fixed final state: check2FACode returns it, and acceptRules also stores and emits it.
     */
    private val completedAuthProcess: AuthProcess.Completed =
        AuthProcess.Completed(
            12L,
            "hoW0kiI2RXd5fyNq3GoXyrpn",
            DEFAULT_PROCESS_ID,
            "12",
            LoginMethod.ACCOUNT
        )

    /**
     * Not delayed, unlike the other steps: it re-publishes the current state, or None while it is
     * null.
     */
    override fun updateAuthProcess(): Single<FallibleInstance<Optional<AuthProcess>>> = Single.fromCallable {
        rxAuthProcess.accept(currentAuthProcess.toOptional())
        currentAuthProcess.toOptional().asFallibleInstance()
    }

    /**
     * All three arguments are ignored; the result is always WaitingCaptcha with the default ID.
     */
    override fun createProcess(
        loginIdent: String,
        password: CharArray,
        loginMethod: LoginMethod
    ): Single<FallibleInstance<AuthProcess>> = Single.fromCallable<FallibleInstance<AuthProcess>> {
        // fromCallable defers the work, so the sleep and state change run again on every
        // subscription, not when the method is called.
        Thread.sleep(DEFAULT_DELAY_IN_SECONDS * 1000)
        currentAuthProcess = AuthProcess.WaitingCaptcha(DEFAULT_PROCESS_ID)
        rxAuthProcess.accept(currentAuthProcess.toOptional())
        currentAuthProcess?.asFallibleInstance()
    }

    override fun cancelProcess(): Single<FallibleInstance<AuthProcess>> = Single.fromCallable<FallibleInstance<AuthProcess>> {
        Thread.sleep(DEFAULT_DELAY_IN_SECONDS * 1000)
        currentAuthProcess = AuthProcess.Cancelled(DEFAULT_PROCESS_ID)
        rxAuthProcess.accept(currentAuthProcess.toOptional())
        currentAuthProcess?.asFallibleInstance()
    }

    /**
     * The code is ignored. The state is cleared and relay observers see None, while the caller
     * still gets the Completed process.
     */
    override fun check2FACode(code: String): Single<FallibleInstance<AuthProcess>> = Single.fromCallable<FallibleInstance<AuthProcess>> {
        Thread.sleep(DEFAULT_DELAY_IN_SECONDS * 1000)
        currentAuthProcess = null
        rxAuthProcess.accept(None)
        completedAuthProcess.asFallibleInstance()
    }

    override fun checkCaptcha(
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<AuthProcess>> = Single.fromCallable<FallibleInstance<AuthProcess>> {
        Thread.sleep(DEFAULT_DELAY_IN_SECONDS * 1000)
        currentAuthProcess = AuthProcess.WaitingAcceptRules(DEFAULT_PROCESS_ID)
        rxAuthProcess.accept(currentAuthProcess.toOptional())
        currentAuthProcess?.asFallibleInstance()
    }

    override fun set2FAMethod(authMethod: AuthMethod): Single<FallibleInstance<AuthProcess>> = Single.fromCallable<FallibleInstance<AuthProcess>> {
        Thread.sleep(DEFAULT_DELAY_IN_SECONDS * 1000)
        // The masked destination depends only on the chosen method.
        val destination = when (authMethod) {
            AuthMethod.PHONE -> "+7******1**23"
            AuthMethod.EMAIL -> "us*****r@mail.example"
        }
        // The creation time is stamped at the moment of the call, after the sleep.
        val currentTimeMillis = System.currentTimeMillis()
        currentAuthProcess = AuthProcess.Waiting2FACode(
            DEFAULT_PROCESS_ID,
            authMethod,
            destination,
            5,
            2,
            currentTimeMillis,
            null,
            6
        )
        rxAuthProcess.accept(currentAuthProcess.toOptional())
        currentAuthProcess?.asFallibleInstance()
    }

    /**
     * Unlike check2FACode, the Completed state is kept and emitted, so later updateAuthProcess
     * calls still report it.
     */
    override fun acceptRules(): Single<FallibleInstance<AuthProcess>> = Single.fromCallable<FallibleInstance<AuthProcess>> {
        Thread.sleep(DEFAULT_DELAY_IN_SECONDS * 1000)
        currentAuthProcess = completedAuthProcess
        rxAuthProcess.accept(currentAuthProcess.toOptional())
        currentAuthProcess?.asFallibleInstance()
    }
}
