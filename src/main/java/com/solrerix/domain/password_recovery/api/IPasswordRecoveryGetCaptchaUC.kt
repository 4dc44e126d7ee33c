/*
 * Contract for fetching a captcha for password recovery, wrapped in FResult.
 */
package com.solrerix.domain.password_recovery.api

import com.solrerix.core.common.data.FResult
import com.meldalor.captcha.api.domain.Captcha

interface IPasswordRecoveryGetCaptchaUC {
    suspend operator fun invoke(): FResult<Captcha>
}
