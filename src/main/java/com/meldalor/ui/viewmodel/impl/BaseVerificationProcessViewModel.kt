/*
 * Verification view model for process screens that hands all verification reads and writes to the
 * user controller.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.util.RxEnvironment
import io.reactivex.Observable

abstract class BaseVerificationProcessViewModel(rx: RxEnvironment,
                                                protected val userController: IUserController
) : BaseHandleProcessViewModel(rx), IVerificationProcessViewModel {

  /**
   * Both streams are getters, so each read returns whatever observable the controller exposes at
   * that moment.
   */
  override val verificationStatus: Observable<VerificationStatusDTO> get() = userController.verificationStatus
  override val restrictions: Observable<List<Restriction>> get() = userController.restrictions

  override fun updateUserVerification(verification: VerificationStatusDTO) {
    userController.setVerificationStatus(verification)
  }

  /**
   * Passes the status to cancelProcess and does nothing with its result.
   */
  override fun cancelVerification(verification: VerificationStatusDTO) {
    userController.cancelProcess(verification)
  }
}
