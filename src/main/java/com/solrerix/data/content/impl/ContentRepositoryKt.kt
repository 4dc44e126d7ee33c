/*
 * Converts a FallibleInstance into FResult, keeping the success value and wrapping an error in
 * CommonError.
 */
@file:JvmName("ContentRepositoryKt")

package com.solrerix.data.content.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.meldalor.core.api.data.FallibleInstance

fun <T> FallibleInstance<T>.toFResult(): FResult<T> = when (this) {
    is FallibleInstance.Error -> FResult.Error(IError.CommonError(Throwable(errorData.toString())))
    is FallibleInstance.Success -> FResult.Success(instance)
}
