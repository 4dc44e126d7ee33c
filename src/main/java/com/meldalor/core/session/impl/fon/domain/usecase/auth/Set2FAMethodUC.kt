/*
 * Starts 2FA with the chosen AuthMethod by forwarding it to the repository and returning whatever
 * process state the repository reports.
 */
package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.ISet2FAMethodUC
import io.reactivex.Single
import javax.inject.Inject

/**
 * Unlike the code and captcha checks, the result is not inspected, so even a Completed state does
 * not update the session here.
 */
class Set2FAMethodUC @Inject constructor(
        private val repository: IAuthProcessRepository
) : ISet2FAMethodUC {

    /**
     * Initializes 2fa process with provided [authMethod]
     */
    override operator fun invoke(authMethod: AuthMethod): Single<FallibleInstance<AuthProcess>> =
            repository.set2FAMethod(authMethod)

}
