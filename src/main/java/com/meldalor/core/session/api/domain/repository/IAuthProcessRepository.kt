/*
 * Declares the steps of a multi-step login process: create it from a login ident, a password as
 * CharArray and a LoginMethod, then pass a captcha, choose a 2FA method, submit a code, accept
 * rules or cancel. Each step returns a Single holding a FallibleInstance of the resulting
 * AuthProcess.
 */
package com.meldalor.core.session.api.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.Single

@Suppress("KDocMissingDocumentation")
interface IAuthProcessRepository {

    fun createProcess(
        loginIdent: String,
        password: CharArray,
        loginMethod: LoginMethod
    ): Single<FallibleInstance<AuthProcess>>

    fun checkCaptcha(
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<AuthProcess>>

    fun set2FAMethod(authMethod: AuthMethod): Single<FallibleInstance<AuthProcess>>

    fun check2FACode(code: String): Single<FallibleInstance<AuthProcess>>

    /**
     * Unlike the other steps, the refreshed result is Optional, so there may be no process.
     */
    fun updateAuthProcess(): Single<FallibleInstance<Optional<AuthProcess>>>

    fun acceptRules(): Single<FallibleInstance<AuthProcess>>

    fun cancelProcess(): Single<FallibleInstance<AuthProcess>>

    /**
     * Streams the current process as an Optional.
     */
    val rxAuthProcess: Observable<Optional<AuthProcess>>
}
