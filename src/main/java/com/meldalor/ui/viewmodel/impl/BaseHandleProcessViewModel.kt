/*
 * Forwards starting and continuing a process to the AbstractProcessHandle that each subclass must
 * supply through handle.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel

abstract class BaseHandleProcessViewModel(rx: RxEnvironment) : BaseViewModel(rx), IBaseHandleProcessViewModel {
    abstract val handle: AbstractProcessHandle<*, *>
    override fun startNewProcess() = handle.startNewProcess()
    override fun continueProcess() {
        handle.continueProcess()
    }
}
