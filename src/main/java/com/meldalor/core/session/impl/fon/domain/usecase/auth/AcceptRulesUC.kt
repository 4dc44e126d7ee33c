/*
 * Accepts the rules step of an auth process through the repository. When the returned process is
 * Completed, it pushes that process's client ID and fsid into the session through IUpdateSessionUC
 * before emitting. Any other process state is wrapped and emitted unchanged, so callers receive
 * the AuthProcess itself on both branches.
 */
package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.IAcceptRulesUC
import com.meldalor.core.session.api.usecase.IUpdateSessionUC
import io.reactivex.Single
import javax.inject.Inject

internal class AcceptRulesUC @Inject constructor(
    private val repository: IAuthProcessRepository,
    private val updateSessionUC: IUpdateSessionUC
) : IAcceptRulesUC {

    /**
     * The session update runs inside flatMapInstance, so a Completed process is emitted only after
     * the update's Single has emitted.
     */
    override fun invoke(): Single<FallibleInstance<AuthProcess>> = repository.acceptRules()
        .flatMapInstance { authProcess ->
            when (authProcess) {
                is AuthProcess.Completed -> updateSessionUC(authProcess.clientID, authProcess.fsid)
                    .mapInstance { authProcess.asFallibleInstance() }
                else -> authProcess
                    .asFallibleInstance()
                    .let { Single.just(it) }
            }
        }

}
