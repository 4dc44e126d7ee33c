/*
 * RxJava predicate that keeps only Resource.Success values from a stream of session resources and
 * drops every other case.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.SessionInfo

import io.reactivex.functions.Predicate

internal object UserControllerClosure : Predicate<Resource<SessionInfo>> {
    override fun test(resource: Resource<SessionInfo>) = resource is Resource.Success
}
