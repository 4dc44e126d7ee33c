/*
 * Declares a view model contract for starting a new process or continuing the current one.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IBaseHandleProcessViewModel : IViewModel {

    fun startNewProcess()
    fun continueProcess()

}
