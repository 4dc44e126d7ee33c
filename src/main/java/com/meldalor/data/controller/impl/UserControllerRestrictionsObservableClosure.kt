/*
 * Passes only Resource values of the Success subtype, so a later cast to Success will not fail.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.SessionInfo
import io.reactivex.functions.Predicate

internal object UserControllerRestrictionsObservableClosure : Predicate<Resource<SessionInfo>> {
    override fun test(it: Resource<SessionInfo>) = it is Resource.Success<SessionInfo>
}
