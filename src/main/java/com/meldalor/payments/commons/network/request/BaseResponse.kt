/*
 * Reports success only when result equals "ok", ignoring case.
 */
package com.meldalor.payments.commons.network.request

class BaseResponse(
    private val result: String
) {
    fun isSuccess() = result.equals("ok", true)
}
