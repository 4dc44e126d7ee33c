/*
 * Unwraps the SessionInfo held by a Resource.Success; any other Resource case makes the cast throw
 * ClassCastException, so the stream must hold only successes.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.SessionInfo

import io.reactivex.functions.Function

internal object UserControllerClosure2 : Function<Resource<SessionInfo>, SessionInfo> {
    override fun apply(t: Resource<SessionInfo>) = t.run { this as Resource.Success }.data
}
