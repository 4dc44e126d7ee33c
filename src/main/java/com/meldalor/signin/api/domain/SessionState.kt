/*
 * Models whether a user session exists as one of two serializable singleton states.
 */
package com.meldalor.signin.api.domain

import com.meldalor.core.session.api.domain.data.SessionInfo
import java.io.Serializable

sealed class SessionState : Serializable {

    object Authorized : SessionState()
    object NonAuthorized : SessionState()

    companion object {
        /**
         * Only presence matters: any non-null SessionInfo, whatever its contents, yields
         * Authorized.
         */
        fun create(sessionInfo: SessionInfo?) = if (sessionInfo == null) {
            NonAuthorized
        } else {
            Authorized
        }
    }
}
