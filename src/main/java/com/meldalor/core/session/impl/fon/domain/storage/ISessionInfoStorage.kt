/*
 * Describes session storage: an observable and current snapshot of basic session info, the last
 * sign-in time, the auth-process ID, and a save method.
 */
package com.meldalor.core.session.impl.fon.domain.storage

import com.meldalor.core.session.impl.fon.domain.data.BasicSessionInfo
import com.gojuno.koptional.Optional
import io.reactivex.Observable

interface ISessionInfoStorage {

    val rxBasicSessionInfo: Observable<Optional<BasicSessionInfo>>

    val basicSessionInfo: BasicSessionInfo?
    val lastSignInMillis: Long?

    val authProcessID: String?

    fun saveBasicSessionInfo(sessionInfo: BasicSessionInfo?)

}
