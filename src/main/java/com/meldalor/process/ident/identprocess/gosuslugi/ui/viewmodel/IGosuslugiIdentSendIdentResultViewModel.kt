/*
 * Contract for the page that sends the identification result: state arrives through updateState,
 * identUrl publishes a URL string as LiveData, and cancelProcess ends the flow.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

interface IGosuslugiIdentSendIdentResultViewModel : IBaseGosuslugiIdentViewModel<GosuslugiIdentViewState.SendIdentResultViewState> {
    fun cancelProcess()
    fun updateState(state: GosuslugiIdentViewState.SendIdentResultViewState)
    val identUrl: LiveData<String>
}
