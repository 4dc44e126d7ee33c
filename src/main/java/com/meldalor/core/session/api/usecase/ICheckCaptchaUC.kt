/*
 * Takes a captcha id and captcha info as strings and returns a Single with the resulting
 * AuthProcess inside FallibleInstance.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess

import io.reactivex.Single

interface ICheckCaptchaUC {
    operator fun invoke(
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<AuthProcess>>
}
