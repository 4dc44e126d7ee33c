/*
 * Extracts the processes list from a process-state response, so later steps work with the list of
 * ProcessState alone.
 */
package com.meldalor.data.controller.impl

import com.meldalor.sdk.process_state.model.ProcessState
import com.meldalor.sdk.process_state.response.ProcessStateResponse

import io.reactivex.functions.Function

internal object UserControllerLoadProcessStateInfoClosure : Function<ProcessStateResponse, List<ProcessState>> {
    override fun apply(t: ProcessStateResponse): List<ProcessState> {
        return t.processes
    }
}
