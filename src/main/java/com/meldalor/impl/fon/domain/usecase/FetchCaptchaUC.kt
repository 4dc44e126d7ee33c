/*
 * Implements IFetchCaptchaUC. Invoking it returns the repository's captcha Single directly and
 * adds no logic of its own, so errors and threading come from the layers below.
 */
package com.meldalor.impl.fon.domain.usecase

import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.captcha.api.usecase.IFetchCaptchaUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.impl.fon.domain.repository.ICaptchaRepository
import io.reactivex.Single
import javax.inject.Inject

internal class FetchCaptchaUC @Inject constructor(
    private val repository: ICaptchaRepository
) : IFetchCaptchaUC {

    override fun invoke(): Single<FallibleInstance<Captcha>> = repository.fetchCaptcha()
}
