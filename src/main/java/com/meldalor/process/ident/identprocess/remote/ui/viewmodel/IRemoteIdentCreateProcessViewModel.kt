/*
 * Process creation page contract: it holds nullable files for the main and registration passport
 * photos, accepts replacements for each, and submits a CreateProcess request.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.tsupis.remoteident.CreateProcess

import java.io.File

interface IRemoteIdentCreateProcessViewModel: IBaseRemoteIdentViewModel<RemoteIdentViewState.CreateProcessViewState> {
    val passportMain: File?
    val passportReg: File?
    fun acceptPassportMain(photo: File?)
    fun acceptPassportReg(photo: File?)
    fun submit(createProcess: CreateProcess)
}
