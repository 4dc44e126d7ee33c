/*
 * Contract for the pending-identification page: its PendingIdentViewState is pushed in through
 * updateState, and the user's acknowledgment goes back through acknowledge.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

interface IGosuslugiIdentPendingIdentViewModel : IBaseGosuslugiIdentViewModel<GosuslugiIdentViewState.PendingIdentViewState> {
    fun acknowledge()
    fun updateState(state: GosuslugiIdentViewState.PendingIdentViewState)
}
