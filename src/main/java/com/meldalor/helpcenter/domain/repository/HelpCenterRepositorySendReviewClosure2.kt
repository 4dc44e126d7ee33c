/*
 * Turns any Throwable from the send-review stream into a Resource.Failure that wraps it, so the
 * error reaches subscribers as a value.
 */
package com.meldalor.helpcenter.domain.repository

import com.meldalor.data.resource.Resource
import io.reactivex.functions.Function

internal object HelpCenterRepositorySendReviewClosure2 : Function<Throwable, Resource<out Boolean>> {
    override fun apply(throwable: Throwable): Resource.Failure<Boolean> {
        return Resource.Failure(throwable)
    }
}
