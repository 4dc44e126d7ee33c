/*
 * Domain contract for getting a captcha, wrapped in FallibleInstance so that a failure can arrive
 * as its Error case.
 */
package com.meldalor.impl.fon.domain.repository

import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

interface ICaptchaRepository {

    fun fetchCaptcha(): Single<FallibleInstance<Captcha>>
}
