package com.meldalor.ui.viewmodel.contract

interface IEmailChangeViewModel : IViewModel {
    /**
     * Starts a fresh email change process.
     */
    fun startNewProcess()
}
