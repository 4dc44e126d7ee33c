/*
 * Adds a Single operator for side effects on successful server responses.
 */
package com.meldalor.core.session.api.network.ext

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.session.api.network.response.BaseResponse
import io.reactivex.Single

/**
 * This runs after emission through doAfterSuccess, and only when getInstanceOrNull yields a
 * response whose isSuccess() is true; the emitted value passes on unchanged.
 */
fun <T : BaseResponse> Single<FallibleInstance<T>>.doOnSuccessfulResponse(procedure: (T) -> Unit) =
    doAfterSuccess {
        it.getInstanceOrNull()?.takeIf { response ->
            response.isSuccess()
        }?.let {
            procedure(it)
        }
    }
