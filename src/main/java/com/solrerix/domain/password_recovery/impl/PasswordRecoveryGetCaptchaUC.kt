/*
 * Fetches a captcha by awaiting the Rx-based fetch use case inside a coroutine, then converts its
 * fallible result into an FResult through the injected mapper.
 */
package com.solrerix.domain.password_recovery.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetCaptchaUC
import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.captcha.api.usecase.IFetchCaptchaUC
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper

import javax.inject.Inject

import kotlinx.coroutines.rx2.await

class PasswordRecoveryGetCaptchaUC @Inject constructor(
    private val fetchCaptchaUC: IFetchCaptchaUC,
    private val fallibleInstanceToFResultMapper: FallibleInstanceToFResultMapper
) : IPasswordRecoveryGetCaptchaUC {
    /**
     * Errors that the Rx source signals are thrown from await and never reach the mapper.
     */
    override suspend fun invoke(): FResult<Captcha> =
        fallibleInstanceToFResultMapper.map(
            fetchCaptchaUC().await()
        )
}
