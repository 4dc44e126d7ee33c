package com.meldalor.core.versions.impl.fon.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.client.api.domain.data.DataVersions
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Reloads the data versions from the client controller whenever the sign-in state changes; a
 * failed load gives None.
 */
class VersionsRepositoryRx @Inject constructor(
    private val clientController: IClientController,
    private val sessionWatcher: ISessionController.Watcher
) : IVersionsRepositoryRx {

    override val rxDataVersions: Observable<Optional<DataVersions>> =
        sessionWatcher.rxIsSignedIn
            .distinctUntilChanged()
            .switchMapSingle {
                clientController.getVersions().map { instance ->
                    when (instance) {
                        is FallibleInstance.Success -> instance.instance.toOptional()
                        is FallibleInstance.Error -> None
                    }
                }.onErrorReturnItem(None)
            }
            .replay(1)
            .refCount()
}
