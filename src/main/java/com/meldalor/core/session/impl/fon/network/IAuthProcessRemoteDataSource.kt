/*
 * Declares the steps of a server-side login process. One call creates the process from a login
 * identifier, a password, a login method and an emulator flag. The others act on it by processID:
 * read its state, cancel it, check a captcha, choose and confirm a second factor, or accept rules.
 * Each returns a Single carrying a FallibleInstance with the resulting AuthProcess.
 */
package com.meldalor.core.session.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod

import io.reactivex.Single

interface IAuthProcessRemoteDataSource {
    fun createAuthProcess(
        loginIdent: String,
        password: CharArray,
        loginMethod: LoginMethod,
        isEmulator: Boolean
    ): Single<FallibleInstance<AuthProcess>>

    fun getAuthProcessState(
        processID: String
    ): Single<FallibleInstance<AuthProcess>>

    fun cancel(
        processID: String
    ): Single<FallibleInstance<AuthProcess>>

    fun checkCaptcha(
        processID: String,
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<AuthProcess>>

    fun set2FAMethod(
        processID: String,
        authMethod: AuthMethod
    ): Single<FallibleInstance<AuthProcess>>

    fun check2FACode(
        processID: String,
        code: String
    ): Single<FallibleInstance<AuthProcess>>

    fun acceptRules(
        processID: String
    ): Single<FallibleInstance<AuthProcess>>
}
