/*
 * Pin settings model that also acts as an IPinCodeProvider and pushes timeout values as Longs
 * through pinTimeoutRelay.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.provider.contract.IPinCodeProvider
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IPinSettingsViewModel: IViewModel, IPinCodeProvider {

    val pinTimeoutRelay: PublishRelay<Long>

    fun onTimeoutUpdated()
}
