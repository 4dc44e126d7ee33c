/*
 * Holds a per-service map of CommandGroupState that Gson reads from the "state" key, plus a
 * mutable ping time. A missing map reads as empty.
 */
package com.meldalor.loadbalancer.commons.response

import com.meldalor.loadbalancer.commons.data.CommandGroupState
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoadBalancerResponse(

    @SerializedName("state")
    private val _stateByService: Map<String, CommandGroupState>?,

    var pingMillis: Long

) : Serializable {

    val stateByService: Map<String, CommandGroupState>
        get() = _stateByService ?: emptyMap()

    /**
     * Returns a new HashMap, so callers can edit the copy without changing this response.
     */
    fun copyStateByService(): MutableMap<String, CommandGroupState> {
        return HashMap<String, CommandGroupState>(stateByService)
    }

}
