/*
 * Exposes password recovery to the view by forwarding calls to the injected recovery handle:
 * loadData continues the current process, while startNewProcess begins a new one.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.tsupis.PasswordRecoveryHandle
import com.meldalor.ui.viewmodel.contract.IPasswordRecoveryViewModel

class PasswordRecoveryViewModel(rx: RxEnvironment, private val recoveryHandle: PasswordRecoveryHandle) :
        BaseViewModel(rx), IPasswordRecoveryViewModel {

    override fun loadCaptcha() {
    }

    override fun loadData() {
        recoveryHandle.continueProcess()
    }

    override fun startNewProcess() {
        recoveryHandle.startNewProcess()
    }
}
