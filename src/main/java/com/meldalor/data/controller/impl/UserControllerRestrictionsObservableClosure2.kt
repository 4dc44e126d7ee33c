/*
 * Unwraps the data of a Resource; any subtype other than Success makes the cast throw
 * ClassCastException.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.SessionInfo
import io.reactivex.functions.Function

internal object UserControllerRestrictionsObservableClosure2 : Function<Resource<SessionInfo>, SessionInfo> {
    override fun apply(it: Resource<SessionInfo>) = (it as Resource.Success).data
}
