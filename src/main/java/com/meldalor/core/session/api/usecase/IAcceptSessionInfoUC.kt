/*
 * Passes a client id, a password held as CharArray, an fsid and a SessionInfo to one call that
 * returns nothing.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.session.api.domain.data.SessionInfo

interface IAcceptSessionInfoUC {
    operator fun invoke(clientId: Long, password: CharArray, fsid: String, sessionInfo: SessionInfo)
}
