/*
 * Declares the process-state network calls: fetching the active process list, fetching one
 * super-registration process by id, and cancelling a process of a given cancel type.
 */
package com.meldalor.process.commons.network

import com.meldalor.process.commons.domain.ProcessBriefState
import com.meldalor.process.commons.network.dto.CancelProcessType
import com.meldalor.process.commons.network.query.GetProcessStateResponse
import com.meldalor.process.commons.network.query.ProcessStateResponse

import io.reactivex.Single

interface IProcessStateDataSource {
    fun getProcessState(): Single<ProcessStateResponse>

    fun getCpsSuperRegistrationProcessState(processId: String): Single<GetProcessStateResponse>

    fun cancelProcess(processId: String, type: CancelProcessType): Single<ProcessBriefState>
}
