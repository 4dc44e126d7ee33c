/*
 * Fills the session proxy role for networking code that runs without a session. Controller
 * delegation, credential saving and the expiry callbacks do nothing. relogin reports failure as a
 * value, and both OrFail getters throw NotImplementedError.
 */
package com.meldalor.core.session.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.session.api.domain.ICredentials
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.callback.ISessionExpiredCallback
import com.meldalor.core.session.api.network.ISessionNetworkingProxy

import io.reactivex.Single

import kotlin.NotImplementedError
import kotlin.Unit

/**
 * Session proxy without a session: getters return null and session-bound calls fail.
 */
class EmptySessionNetworkingProxy : ISessionNetworkingProxy {
    override fun setDelegateController(controller: ISessionController) {}

    /**
     * The getter builds a new no-op callback object on each access, so two reads do not return the
     * same instance.
     */
    override val sessionExpiredCallback: ISessionExpiredCallback
        get() = object : ISessionExpiredCallback {
            override fun onSessionExpired() {}
            override fun onExtraAuthStepRequired() {}
        }

    override val clientId: Long? = null

    override val credentials: ICredentials? = null

    override val fsid: String? = null

    override val lastSignInMillis: Long? = null

    /**
     * The failure travels as a FallibleInstance.Error inside a successful Single, so subscribers
     * never see onError from this call.
     */
    override fun relogin(accountId: String, password: CharArray): Single<FallibleInstance<Unit>> {
        return Single.just(FallibleInstance.Error(ErrorData.fromException(NotImplementedError())))
    }

    override fun saveCredentials(clientId: Long, password: CharArray) {}

    /**
     * Thrown on every access, since there is no client id or fsid to return.
     */
    override val clientIdOrFail: Long get() = throw NotImplementedError()

    override val fsidOrFail: String get() = throw NotImplementedError()
}
