/*
 * Exposes verification state to loadable screens through the injected user controller. Both
 * observables are read from the controller on each access, and status updates go straight to it.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.util.RxEnvironment
import io.reactivex.Observable
import timber.log.Timber

abstract class BaseLoadableVerificationViewModel(rx: RxEnvironment,
                                                 protected val userController: IUserController
) : BaseLoadableViewModel(rx), IVerificationViewModel {

    override val verificationStatus: Observable<VerificationStatusDTO>
        get() = userController.verificationStatus

    override val restrictions: Observable<List<Restriction>>
        get() = userController.restrictions

    override fun updateUserVerification(verification: VerificationStatusDTO) {
        userController.setVerificationStatus(verification)
    }

    override fun cancelVerification(verification: VerificationStatusDTO) {
        // Cancellation runs asynchronously; success is ignored and any error is only logged.
        userController.cancelProcess(verification).runAsync(
                {},
                { t -> Timber.e(t) }
        )
    }
}
