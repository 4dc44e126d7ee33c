/*
 * Sends the user's 2FA code to the auth process repository. When the process it returns is
 * Completed, it updates the session with that process's client ID and fsid before handing the
 * process back.
 */
package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.ICheck2FACodeUC
import com.meldalor.core.session.api.usecase.IUpdateSessionUC
import io.reactivex.Single
import javax.inject.Inject

/**
 * Helper `UseCase` for check 2FA code that was provided by user.
 */
class Check2FACodeUC @Inject constructor(
        private val repository: IAuthProcessRepository,
        private val updateSessionUC: IUpdateSessionUC
) : ICheck2FACodeUC {

    /**
     * mapInstance discards the session update's own value and re-wraps the Completed process, so
     * the result type stays AuthProcess on both branches. Non-completed states are wrapped with
     * Single.just without touching the session.
     */
    override operator fun invoke(code: String): Single<FallibleInstance<AuthProcess>> = repository.check2FACode(code)
            .flatMapInstance { authProcess ->
                when (authProcess) {
                    is AuthProcess.Completed -> updateSessionUC(authProcess.clientID, authProcess.fsid)
                            .mapInstance { authProcess.asFallibleInstance() }
                    else -> authProcess.asFallibleInstance().let { Single.just(it) }
                }
            }
}
