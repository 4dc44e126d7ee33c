/*
 * Binds a card verification handle to the shared verification process behaviour, passing the Rx
 * environment and user controller to the base class.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.tsupis.CardVerificationHandle

class CardVerificationViewModel(
    rx: RxEnvironment,
    userController: IUserController,
    override val handle: CardVerificationHandle
) : BaseVerificationProcessViewModel(
    rx = rx,
    userController = userController
), IVerificationProcessViewModel
