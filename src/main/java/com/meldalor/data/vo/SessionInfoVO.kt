/*
 * Maps an optional SDK session either to a snapshot of an authorized client or to a non-authorized
 * marker.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.SessionInfo

import java.io.Serializable

sealed class SessionInfoVO: Serializable {

    class NonAuthorized : SessionInfoVO()

    data class Authorized(
        val clientCode: Long,
        val clientName: String,
        var balance: Double
    ) : SessionInfoVO()

    companion object {
        /**
         * A null session yields NonAuthorized. A missing client name becomes an empty string, and
         * the copied balance stays mutable.
         */
        fun create(info: SessionInfo?): SessionInfoVO =
            info?.let { session ->
                Authorized(
                    clientCode = session.clientId,
                    clientName = session.clientInfo?.name ?: "",
                    balance = session.saldo
                )
            } ?: NonAuthorized()
    }
}
