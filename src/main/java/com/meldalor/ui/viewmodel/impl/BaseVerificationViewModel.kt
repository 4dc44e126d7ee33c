/*
 * Verification view model that hands status, restriction and update calls straight to the user
 * controller, and runs cancellation through runAsync.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.util.RxEnvironment
import io.reactivex.Observable
import timber.log.Timber

abstract class BaseVerificationViewModel(rx: RxEnvironment,
                                         protected val userController: IUserController
) : BaseViewModel(rx), IVerificationViewModel {

  override val verificationStatus: Observable<VerificationStatusDTO> get() = userController.verificationStatus
  override val restrictions: Observable<List<Restriction>> get() = userController.restrictions

  override fun updateUserVerification(verification: VerificationStatusDTO) {
    userController.setVerificationStatus(verification)
  }

  /**
   * The cancellation result goes to runAsync with an empty success callback, and any error is only
   * logged through Timber.
   */
  override fun cancelVerification(verification: VerificationStatusDTO) {
    userController.cancelProcess(verification)
        .runAsync({ }, { Timber.e(it) })
  }
}
