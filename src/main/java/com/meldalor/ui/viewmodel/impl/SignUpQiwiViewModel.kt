/*
 * Exposes the injected Qiwi registration handle as the handle of BaseHandleProcessViewModel and
 * adds no behavior of its own.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.tsupis.QiwiRegistrationHandle

class SignUpQiwiViewModel(
    rx: RxEnvironment,
    private val qiwiRegistrationHandle: QiwiRegistrationHandle
) : BaseHandleProcessViewModel(rx) {

    override val handle: AbstractProcessHandle<*, *> get() = qiwiRegistrationHandle
}
