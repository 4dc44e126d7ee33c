/*
 * Updates the session for a client id and fsid: it records both through the session controller's
 * consumer first, then asks the updater for a refreshed session and, only when that yields a
 * successful instance, hands the SessionInfo to the consumer as sign-in and clean sign-in info.
 */
package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.usecase.IUpdateSessionUC

import io.reactivex.Single

import javax.inject.Inject

class UpdateSessionUC @Inject constructor(
    private val sessionController: ISessionController
) : IUpdateSessionUC {
    override fun invoke(clientID: Long, fsid: String): Single<FallibleInstance<SessionInfo>> {
        // These two calls run as soon as invoke is called, before anything subscribes to the
        // returned Single, so they are stored even if the update later fails or is never
        // subscribed.
        sessionController.consumer.saveClientId(clientID)
        sessionController.consumer.acceptBasicSessionInfo(clientID, fsid)

        return sessionController.updater.updateSession(clientID, fsid).doOnSuccessInstance { sessionInfo ->
            sessionController.consumer.acceptSignInSessionInfo(sessionInfo)
            sessionController.consumer.acceptCleanSignInSessionInfo(sessionInfo)
        }
    }
}
