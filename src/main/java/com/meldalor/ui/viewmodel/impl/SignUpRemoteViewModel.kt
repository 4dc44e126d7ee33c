/*
 * Exposes the injected remote ID registration handle as the process handle used by the base view
 * model, and adds no other behavior.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.tsupis.RemoteIdRegistrationHandle

class SignUpRemoteViewModel(
    rx: RxEnvironment,
    private val remoteIdRegistrationHandle: RemoteIdRegistrationHandle
) : BaseHandleProcessViewModel(rx) {
    override val handle: AbstractProcessHandle<*, *>
        get() = remoteIdRegistrationHandle
}
