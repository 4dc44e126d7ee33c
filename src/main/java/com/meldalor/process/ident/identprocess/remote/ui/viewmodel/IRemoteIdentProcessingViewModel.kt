/*
 * Contract for the processing page: its view state and an action to cancel the process.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState

interface IRemoteIdentProcessingViewModel: IBaseRemoteIdentViewModel<RemoteIdentViewState.ProcessingViewState> {
    fun cancelProcess()
}
