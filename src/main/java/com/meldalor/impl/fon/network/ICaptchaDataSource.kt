/*
 * Network-layer contract that the repository delegates to when fetching a captcha.
 */
package com.meldalor.impl.fon.network

import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

interface ICaptchaDataSource {

    fun fetch(): Single<FallibleInstance<Captcha>>
}
