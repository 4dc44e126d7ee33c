/*
 * Converts a BaseResponse into the error and result wrappers of the core API. The FallibleInstance
 * form is current, and the Resource form is deprecated.
 */
package com.meldalor.core.session.api.ext

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.session.api.network.response.BaseResponse

fun BaseResponse.extractErrorData(): IErrorData {
    // A blank message becomes null rather than an empty value object, so both "" and null reach
    // ErrorData.Message as null.
    return ErrorData.Message(errorCode, errorValue, errorMessage?.takeIf { it.isNotEmpty() }
        ?.let { errMessage -> errMessage.asVO() })
}

/**
 * Success uses isSuccess(), which subclasses may override; the base version compares errorCode
 * with OK (0).
 */
fun <T : BaseResponse> T.asFallibleResponse(): FallibleInstance<T> {
    return if (isSuccess()) {
        FallibleInstance.Success(this)
    } else {
        FallibleInstance.Error(extractErrorData())
    }
}

@Deprecated(
    "Deprecated in favor of FallibleInstance",
    ReplaceWith(
        "asFallibleResponse()",
        "com.meldalor.core.session.api.ext.asFallibleResponse"
    )
)
/**
 * The extractor runs only on success; an error keeps the raw errorMessage, even an empty one.
 */
fun <T : BaseResponse, U : Any> T.asResource(
    extractor: (T) -> U
): Resource<U> {
    return if (isSuccess()) {
        Resource.Success(
            extractor(this),
            source = Resource.Source.ACTIVE
        )
    } else {
        Resource.Error(
            errorCode = errorCode,
            errorValue = errorValue,
            errorMessage = errorMessage
        )
    }
}
