/*
 * Callable contract returning a Single that emits a captcha wrapped in FallibleInstance.
 */
package com.meldalor.captcha.api.usecase

import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

interface IFetchCaptchaUC {
    operator fun invoke(): Single<FallibleInstance<Captcha>>
}
