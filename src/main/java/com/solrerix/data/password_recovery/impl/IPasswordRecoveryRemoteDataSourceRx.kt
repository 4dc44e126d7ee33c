package com.solrerix.data.password_recovery.impl

import com.meldalor.core.api.data.FallibleInstance
import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import io.reactivex.Single

/**
 * The server's password recovery process: create it (behind a captcha), then send the code,
 * resend it, set the new password, or cancel, each by process id.
 */
internal interface IPasswordRecoveryRemoteDataSourceRx {

    fun createProcessWithCaptcha(
        lang: String,
        phone: String?,
        email: String?,
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<PasswordRecoveryProcessResponse>>

    /**
     * The input is sent as the phone or as the email, as the recovery type says.
     */
    fun createProcessWithCaptcha(
        lang: String,
        recoveryType: PasswordRecoveryType,
        input: String,
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<PasswordRecoveryProcessResponse>> = when (recoveryType) {
        PasswordRecoveryType.PHONE -> createProcessWithCaptcha(lang, input, null, captchaId, captchaInfo)
        PasswordRecoveryType.EMAIL -> createProcessWithCaptcha(lang, null, input, captchaId, captchaInfo)
    }

    fun getProcessState(lang: String, processId: String): Single<FallibleInstance<PasswordRecoveryProcessResponse>>

    fun sendCode(lang: String, processId: String, code: String): Single<FallibleInstance<PasswordRecoveryProcessResponse>>

    fun resend(lang: String, processId: String): Single<FallibleInstance<PasswordRecoveryProcessResponse>>

    fun setPassword(lang: String, processId: String, newPassword: String): Single<FallibleInstance<PasswordRecoveryProcessResponse>>

    fun cancelProcess(lang: String, processId: String): Single<FallibleInstance<PasswordRecoveryProcessResponse>>
}
