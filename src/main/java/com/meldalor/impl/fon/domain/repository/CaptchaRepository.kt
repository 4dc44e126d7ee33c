/*
 * Repository for captcha fetching that forwards straight to the injected data source. It returns
 * the data source's Single unchanged, with no caching or mapping at this layer.
 */
package com.meldalor.impl.fon.domain.repository

import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.impl.fon.network.ICaptchaDataSource
import io.reactivex.Single
import javax.inject.Inject

internal class CaptchaRepository @Inject constructor(
    private val captchaDataSource: ICaptchaDataSource
) : ICaptchaRepository {

    override fun fetchCaptcha(): Single<FallibleInstance<Captcha>> = captchaDataSource.fetch()
}
