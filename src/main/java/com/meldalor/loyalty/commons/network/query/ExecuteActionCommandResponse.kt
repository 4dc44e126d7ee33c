/*
 * Command reply read by Gson: isSuccess holds only when result is "progressState", the same name
 * as progress's JSON key.
 */
package com.meldalor.loyalty.commons.network.query

import com.meldalor.loyalty.commons.network.dto.ProgressDTO
import com.google.gson.annotations.SerializedName

class ExecuteActionCommandResponse(
    val result: String?,
    @SerializedName("progressState")
    val progress: ProgressDTO?
) {
    fun isSuccess(): Boolean = result == "progressState"
}
