/*
 * Contract for the planned page: its view state plus a way to cancel the process.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState

interface IRemoteIdentPlannedViewModel: IBaseRemoteIdentViewModel<RemoteIdentViewState.PlannedViewState> {
    fun cancelProcess()
}
