/*
 * Plugs the phone number change handle into the user-data process base class through the
 * overridden handle property; everything else is inherited.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.tsupis.PhoneNumberChangeHandle

class PhoneChangeViewModel(
    rx: RxEnvironment,
    private val phoneChangeHandle: PhoneNumberChangeHandle,
    userController: IUserController
) : UserDataBaseHandleProcessViewModel(rx, userController) {

    override val handle: AbstractProcessHandle<*, *>
        get() = phoneChangeHandle
}
