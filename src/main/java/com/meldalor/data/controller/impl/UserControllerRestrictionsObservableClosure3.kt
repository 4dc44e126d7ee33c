/*
 * Maps a session to its list of user restrictions, read directly from the session's restrictions
 * property.
 */
package com.meldalor.data.controller.impl

import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.response.AuthInfo
import io.reactivex.functions.Function

internal object UserControllerRestrictionsObservableClosure3 : Function<SessionInfo, List<AuthInfo.UserRestriction>> {
    override fun apply(session: SessionInfo): List<AuthInfo.UserRestriction> = session.restrictions
}
