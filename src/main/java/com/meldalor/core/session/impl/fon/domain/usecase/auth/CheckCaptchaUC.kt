/*
 * Submits a captcha answer, made of captchaId and the user's captchaInfo, to the auth process
 * repository. It follows the same completion rule as the code check: a Completed process triggers
 * IUpdateSessionUC with its client ID and fsid, and any other state passes through.
 */
package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.ICheckCaptchaUC
import com.meldalor.core.session.api.usecase.IUpdateSessionUC
import io.reactivex.Single
import javax.inject.Inject

/**
 * Helper `UseCase` for check Captcha that was provided by user.
 */
class CheckCaptchaUC @Inject constructor(
        private val repository: IAuthProcessRepository,
        private val updateSessionUC: IUpdateSessionUC
) : ICheckCaptchaUC {

    /**
     * The session update runs inside the flatMap, so subscribers see the Completed process only
     * once the session has been updated. Both strings are forwarded as given, with no check for
     * empty values.
     */
    override operator fun invoke(captchaId: String, captchaInfo: String): Single<FallibleInstance<AuthProcess>> =
            repository.checkCaptcha(captchaId, captchaInfo)
                    .flatMapInstance { authProcess ->
                        when (authProcess) {
                            is AuthProcess.Completed ->
                                updateSessionUC(authProcess.clientID, authProcess.fsid)
                                        .mapInstance { authProcess.asFallibleInstance() }
                            else -> authProcess.asFallibleInstance().let { Single.just(it) }
                        }
                    }
}
