/*
 * An email-change process view model that adds only one thing to
 * UserDataBaseHandleProcessViewModel: it supplies the injected EmailConfirmationHandle as the
 * process handle.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.tsupis.EmailConfirmationHandle

class EmailChangeViewModel(rx: RxEnvironment,
                           private val emailHandle: EmailConfirmationHandle,
                           userController: IUserController)
    : UserDataBaseHandleProcessViewModel(rx, userController) {

    override val handle: AbstractProcessHandle<*, *>
        get() = emailHandle

}
