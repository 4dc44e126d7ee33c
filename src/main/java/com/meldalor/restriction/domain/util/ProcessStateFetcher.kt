/*
 * Wraps a remote process-state service so callers can request the current state of one
 * remote-ident process by id as a Single.
 */
package com.meldalor.restriction.domain.util

import com.meldalor.tsupis.IProcessStateService
import com.meldalor.tsupis.RemoteIdentHandle

import io.reactivex.Single

class ProcessStateFetcher(
    private val remoteIdentService: IProcessStateService<RemoteIdentHandle.ProcessState>
) {
    fun mapRemoteIdentProcessState(processId: String): Single<RemoteIdentHandle.ProcessState> {
        return remoteIdentService.getCurrentProcessState(processId, null)
    }
}
