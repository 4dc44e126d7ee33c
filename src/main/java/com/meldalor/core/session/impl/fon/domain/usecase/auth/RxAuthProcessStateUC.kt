package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Helper `UseCase` for observing auth process state.
 * Delegates to [IAuthProcessRepository.getRxAuthProcess].
 */
internal class RxAuthProcessStateUC @Inject constructor(
        private val repository: IAuthProcessRepository
) : IRxAuthProcessStateUC {

    /**
     * @return observable of the auth process state, absent when there is no process.
     */
    override fun invoke(): Observable<Optional<AuthProcess>> = repository.rxAuthProcess
}
