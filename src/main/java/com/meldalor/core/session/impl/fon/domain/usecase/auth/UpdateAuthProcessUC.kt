/*
 * Asks the repository to refresh the current auth process and returns its answer unchanged, with
 * no effect on the session.
 */
package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.IUpdateAuthProcessUC
import com.gojuno.koptional.Optional
import io.reactivex.Single
import javax.inject.Inject

class UpdateAuthProcessUC @Inject constructor(
        private val repository: IAuthProcessRepository
) : IUpdateAuthProcessUC {

    /**
     * The Optional inside the result may be empty, so callers must handle the case where there is
     * no process.
     */
    override operator fun invoke(): Single<FallibleInstance<Optional<AuthProcess>>> = repository.updateAuthProcess()
}
