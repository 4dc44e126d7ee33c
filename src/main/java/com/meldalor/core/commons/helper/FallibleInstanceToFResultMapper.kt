/*
 * Converts a FallibleInstance into an FResult. Success carries the instance as data, and a Message
 * error becomes a ServerResponseError with its code and context-resolved UI text. An Exception
 * error wraps its throwable, and any other error data yields a CommonError around a new
 * ClassNotFoundException.
 */
package com.meldalor.core.commons.helper

import android.content.Context
import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.commons.data.ErrorData
import javax.inject.Inject

class FallibleInstanceToFResultMapper @Inject constructor(
    private val context: Context
) {
    fun <T> map(fallibleInstance: FallibleInstance<T>): FResult<T> = when (fallibleInstance) {
        is FallibleInstance.Error -> when (val errorData = fallibleInstance.errorData) {
            is ErrorData.Message -> FResult.Error(IError.ServerResponseError(errorData.errorCode, errorData.getUiDescription(context)))
            is ErrorData.Exception -> FResult.Error(IError.CommonError(errorData.throwable))
            else -> FResult.Error(IError.CommonError(ClassNotFoundException()))
        }
        is FallibleInstance.Success -> FResult.Success(data = fallibleInstance.instance)
    }
}
