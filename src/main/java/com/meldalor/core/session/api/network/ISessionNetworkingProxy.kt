/*
 * Gives networking code the session state: credentials, the client id and fsid (nullable or
 * OrFail), the last sign-in time and the expiry callback. It also takes a delegate
 * ISessionController, saves credentials and re-logs in, with a Single of FallibleInstance<Unit> as
 * the result.
 */
package com.meldalor.core.session.api.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.ICredentials
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.callback.ISessionExpiredCallback
import io.reactivex.Single

interface ISessionNetworkingProxy {

    val sessionExpiredCallback: ISessionExpiredCallback

    val credentials: ICredentials?

    val clientId: Long?

    val clientIdOrFail: Long

    val fsid: String?

    val fsidOrFail: String

    val lastSignInMillis: Long?

    fun setDelegateController(delegateController: ISessionController)

    fun saveCredentials(clientId: Long, password: CharArray)

    fun relogin(
        accountId: String,
        password: CharArray
    ): Single<FallibleInstance<Unit>>
}
