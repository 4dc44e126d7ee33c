package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.ICreateAuthProcessUC
import com.meldalor.core.session.api.usecase.IUpdateSessionUC
import io.reactivex.Single
import javax.inject.Inject

/**
 * Helper `UseCase` for creating new auth process.
 */
internal class CreateAuthProcessUC @Inject constructor(
    private val repository: IAuthProcessRepository,
    private val sessionController: ISessionController,
    private val updateSessionUC: IUpdateSessionUC
) : ICreateAuthProcessUC {

    /**
     * Creates a new auth process with [loginIdent] and [password] that were provided by user.
     * @param loginIdent is a user email, phone number or login.
     * @param loginMethod is ways that can be used to log in.
     */
    override operator fun invoke(
        loginIdent: String,
        password: CharArray,
        loginMethod: LoginMethod
    ): Single<FallibleInstance<AuthProcess>> =
        repository.createProcess(loginIdent, password, loginMethod)
            .flatMapInstance { authProcess ->
                sessionController.consumer.savePassword(password)
                // The password is saved for every successful creation, not only Completed ones, so
                // later steps such as 2FA or captcha can finish login with it; a failed creation
                // saves nothing. Completed processes also update the session, whose failure
                // becomes the result.
                when (authProcess) {
                    is AuthProcess.Completed -> updateSessionUC(authProcess.clientID, authProcess.fsid)
                        .mapInstance { authProcess.asFallibleInstance() }
                    else -> authProcess.asFallibleInstance().let { Single.just(it) }
                }
            }

}
