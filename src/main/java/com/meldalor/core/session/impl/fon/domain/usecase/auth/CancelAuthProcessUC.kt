package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC
import io.reactivex.Single
import javax.inject.Inject

/**
 * Cancels the running auth process and always drops stored credentials afterwards.
 */
internal class CancelAuthProcessUC @Inject constructor(
    private val repository: IAuthProcessRepository,
    private val sessionController: ISessionController
) : ICancelAuthProcessUC {

    /**
     * Allow to cancel a current auth process.
     */
    override fun invoke(): Single<FallibleInstance<AuthProcess>> = repository.cancelProcess()
        // Use doFinally to clear the user credentials whenever we get error
        // or success outcome at the end of the process.
        .doFinally { sessionController.consumer.clearCredentials() }

}
