/*
 * Email change screen contract with one entry point that starts a fresh change process.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IEmailChangeViewModel : IViewModel {
    fun startNewProcess()
}
