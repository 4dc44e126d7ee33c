/*
 * Takes a client id and an fsid and returns a Single carrying SessionInfo inside FallibleInstance.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.SessionInfo

import io.reactivex.Single

interface IUpdateSessionUC {
    operator fun invoke(
        clientID: Long,
        fsid: String
    ): Single<FallibleInstance<SessionInfo>>
}
