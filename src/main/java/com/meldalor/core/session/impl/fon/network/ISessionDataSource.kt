/*
 * Declares the network calls for signing a client in, reading a current session and signing out.
 * Each one returns a single-shot Rx result that wraps either the session DTO or a failure in
 * FallibleInstance. The three sign-in calls differ only in how the client is identified.
 */
package com.meldalor.core.session.impl.fon.network

import com.solrerix.domain.core.security.model.SecurityInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.impl.fon.network.dto.SessionInfoDTO

import io.reactivex.Single

interface ISessionDataSource {
    @Deprecated("Use IAuthProcessDataSource.createAuthProcess instead")
    fun signInByClientId(clientId: Long, password: CharArray, authCode: String?, advertInfo: String?, securityInfo: SecurityInfo): Single<FallibleInstance<SessionInfoDTO>>

    @Deprecated("Use IAuthProcessDataSource.createAuthProcess instead")
    fun signInByPhoneNumber(phoneNumber: String, password: CharArray, authCode: String?, advertInfo: String?, securityInfo: SecurityInfo): Single<FallibleInstance<SessionInfoDTO>>

    @Deprecated("Use IAuthProcessDataSource.createAuthProcess instead")
    fun signInByEmail(email: String, password: CharArray, authCode: String?, advertInfo: String?, securityInfo: SecurityInfo): Single<FallibleInstance<SessionInfoDTO>>

    /**
     * Takes no password, unlike the sign-in and sign-out calls, but needs both clientId and fsid.
     */
    fun sessionInfo(clientId: Long, fsid: String, securityInfo: SecurityInfo, advertInfo: String?): Single<FallibleInstance<SessionInfoDTO>>

    fun signOut(clientId: Long, fsid: String, password: CharArray): Single<FallibleInstance<SessionInfoDTO>>
}
