/*
 * Holds a failed API response as a throwable: message, error code, optional error data, constraint
 * violations (empty by default) and a captcha flag (false by default).
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ConstraintViolation
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorResponseData

internal data class ApiException(
    override val message: String,
    val errorCode: ErrorCodeResponse,
    val errorData: ErrorResponseData?,
    val constraintViolations: List<ConstraintViolation> = emptyList(),
    val needCaptcha: Boolean = false
) : Exception(message)
