/*
 * Wraps a delegate session controller for networking code: identifiers and credentials are read
 * from the controller's watcher, and relogin results are written back through its consumer.
 * setDelegateController must be called before any property or method, since every member reads the
 * lateinit controller. Relogin starts an account auth process through the repository and turns its
 * state into a Unit result or an error.
 */
package com.meldalor.core.session.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.session.api.domain.ICredentials
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.callback.ISessionExpiredCallback
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.api.domain.exception.ExtraAuthStepsRequiredException
import com.meldalor.core.session.api.domain.repository.IAuthProcessRepository
import com.meldalor.core.session.api.network.ISessionNetworkingProxy

import io.reactivex.Single

import javax.inject.Inject

internal class SessionNetworkingProxy @Inject constructor(
    override val sessionExpiredCallback: ISessionExpiredCallback,
    private val authProcessRepository: IAuthProcessRepository
) : ISessionNetworkingProxy {

    /**
     * Set only by setDelegateController; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ISessionController

    override fun setDelegateController(controller: ISessionController) {
        this.controller = controller
    }

    override val clientId: Long?
        get() = controller.watcher.clientId

    /**
     * Same value as clientId, but a null clientId throws IllegalStateException instead of being
     * returned.
     */
    override val clientIdOrFail: Long
        get() = clientId ?: throw IllegalStateException("Client ID not found")

    override val fsid: String?
        get() = controller.watcher.fsid

    override val fsidOrFail: String
        get() = fsid ?: throw IllegalStateException("FSID not found")

    override val lastSignInMillis: Long?
        get() = controller.watcher.lastSignInMillis

    override val credentials: ICredentials?
        get() = controller.watcher.credentials

    /**
     * The lambda handles every AuthProcess state in an exhaustive when, so each new state must be
     * placed in one of the three branches.
     */
    override fun relogin(accountId: String, password: CharArray): Single<FallibleInstance<Unit>> =
        authProcessRepository.createProcess(accountId, password, LoginMethod.ACCOUNT)
            .mapInstance { authProcess ->
                when (authProcess) {
                    is AuthProcess.Completed -> {
                        // Stores the new client ID and fsid in the controller's session info.
                        controller.consumer.acceptBasicSessionInfo(
                            authProcess.clientID,
                            authProcess.fsid
                        )
                        Unit.asFallibleInstance()
                    }
                    is AuthProcess.Rejected,
                    is AuthProcess.Cancelled,
                    is AuthProcess.Processing,
                    AuthProcess.Unknown -> {
                        // Rejected, cancelled, still-processing and unknown states all give the
                        // same generic IllegalStateException error, and stored session info stays
                        // unchanged.
                        FallibleInstance.Error<Unit>(ErrorData.fromException(IllegalStateException()))
                    }
                    is AuthProcess.Waiting2FACode,
                    is AuthProcess.Waiting2FAMethod,
                    is AuthProcess.WaitingAcceptRules,
                    is AuthProcess.WaitingCaptcha -> {
                        // States that need user input (a 2FA code or method, accepting the rules,
                        // or a captcha) first clear the stored basic session info, then report
                        // ExtraAuthStepsRequiredException.
                        controller.consumer.clearBasicSessionInfo()
                        FallibleInstance.Error<Unit>(ErrorData.fromException(ExtraAuthStepsRequiredException()))
                    }
                }
            }

    /**
     * Passes the password array to the consumer as it is, without copying or clearing it here.
     */
    override fun saveCredentials(clientId: Long, password: CharArray) {
        controller.consumer.saveCredentials(clientId, password)
    }
}
