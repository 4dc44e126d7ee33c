/*
 * Verification-process view model that supplies a QiwiVerificationHandle and otherwise relies on
 * BaseVerificationProcessViewModel, passing it the Rx environment and user controller.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.tsupis.QiwiVerificationHandle

class QiwiVerificationViewModel(
        rx: RxEnvironment,
        userController: IUserController,
        override val handle: QiwiVerificationHandle
) : BaseVerificationProcessViewModel(rx, userController), IVerificationProcessViewModel {
}
