/*
 * Response holding brief process states that Gson reads from the JSON key "list".
 */
package com.meldalor.process.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.process.commons.domain.ProcessBriefState
import com.google.gson.annotations.SerializedName

class ProcessStateResponse(

    @SerializedName("list")
    private val _processes: List<ProcessBriefState>?

) : BaseResponse() {

    /**
     * Gives an empty list when the raw field is null, so callers skip null checks.
     */
    val processes: List<ProcessBriefState>
        get() = _processes ?: emptyList()
}
