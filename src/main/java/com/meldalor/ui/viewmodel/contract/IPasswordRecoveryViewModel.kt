/*
 * Declares password recovery callbacks for starting a new process, loading data and loading a
 * captcha.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IPasswordRecoveryViewModel : IViewModel {

    //region Callbacks

    fun startNewProcess()

    fun loadData()

    fun loadCaptcha()

    //endregion
}
