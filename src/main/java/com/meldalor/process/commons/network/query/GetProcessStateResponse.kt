/*
 * Response carrying one process's state on top of BaseResponse. Every field, including the nested
 * account and additional records, is nullable, so callers must handle absent values themselves.
 */
package com.meldalor.process.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class GetProcessStateResponse(
        val processId: String?,
        val processState: String?,
        val phoneNumber: String?,
        val account: Account?,
        val additional: Additional?
) : BaseResponse() {

    data class Account(
            val id: String?,
            val phoneNumber: String?
    )

    data class Additional(
            val fsid: String?,
            val superIdentProcessId: String?,
            val verificationQIWIProcessId: String?,
            val verificationBKFProcessId: String?
    )
}
