/*
 * Completion page contract: the finished-process view state plus actions to acknowledge or dismiss
 * it.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState

interface IRemoteIdentCompleteViewModel: IBaseRemoteIdentViewModel<RemoteIdentViewState.CompleteViewState> {
    fun acknowledgeCompletion()
    fun dismissCompletion()
}
