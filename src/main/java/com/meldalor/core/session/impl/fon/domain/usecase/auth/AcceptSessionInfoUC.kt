package com.meldalor.core.session.impl.fon.domain.usecase.auth

import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.usecase.IAcceptSessionInfoUC
import javax.inject.Inject

/**
 * Helper `UseCase` for updating [ISessionController].
 * Combine all calls for performing login in one single call point.
 */
class AcceptSessionInfoUC @Inject constructor(
        private val sessionController: ISessionController
) : IAcceptSessionInfoUC {

    /**
     * Accepts login update [SessionInfo].
     */
    override operator fun invoke(
            clientId: Long,
            password: CharArray,
            fsid: String,
            sessionInfo: SessionInfo
    ) = with(sessionController.consumer) {
        // Client id is saved before the basic session info that also carries it, and the password
        // before the sign-in info, so later steps see stored credentials.
        saveClientId(clientId)
        acceptBasicSessionInfo(clientId, fsid)
        savePassword(password)
        acceptSignInSessionInfo(sessionInfo)
        // Both sign-in handlers receive the same sessionInfo; keep this pair last.
        acceptCleanSignInSessionInfo(sessionInfo)
    }
}
