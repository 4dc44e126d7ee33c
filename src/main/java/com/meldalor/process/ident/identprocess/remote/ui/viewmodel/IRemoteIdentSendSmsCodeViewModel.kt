/*
 * Contract for the SMS code page: it submits a SendSmsCode request or cancels the process,
 * alongside the page's view state.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.tsupis.remoteident.SendSmsCode

interface IRemoteIdentSendSmsCodeViewModel: IBaseRemoteIdentViewModel<RemoteIdentViewState.SendSmsCodeViewState> {
    fun submit(sendSmsCode: SendSmsCode)
    fun cancelProcess()
}
