/*
 * Declares how the current remote identification process state is fetched for a process id and
 * optional form data.
 */
package com.meldalor.ident.commons.rubettery.domain.datasource

import com.meldalor.ident.commons.rubettery.domain.data.RemoteIdentProcessData
import com.meldalor.process.commons.domain.AbstractStateData

import io.reactivex.Single

interface IRemoteIdentProcessDataSource {
    fun getCurrentProcessState(
        processId: String,
        formData: AbstractStateData?
    ): Single<RemoteIdentProcessData>
}
