/*
 * Contract for the pending-ident page: exposes PendingIdentViewState, with actions to acknowledge
 * it and to replace the current state.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

interface ISimpleIdentPendingIdentViewModel : IBaseSimpleIdentViewModel<SimpleIdentViewState.PendingIdentViewState> {

    fun acknowledge()

    fun updateState(state: SimpleIdentViewState.PendingIdentViewState)
}
