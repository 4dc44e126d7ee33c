/*
 * View model for the passport-details step of super sign-up, built on PassportDetailsViewModel. It
 * sends process navigation to the process handle, and verification status and restrictions to the
 * user controller, whose streams it exposes unchanged.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.ui.viewmodel.contract.ISuperSignUpPassportDetailsViewModel

import io.reactivex.Observable

import timber.log.Timber

class SuperSignUpPassportDetailsViewModel(
    rx: RxEnvironment,
    appFeatures: AppFeatures,

    private val userController: IUserController,
    private val handle: AbstractProcessHandle<*, *>,
    iClock: IClock
) :
    PassportDetailsViewModel(rx, appFeatures, iClock),
    ISuperSignUpPassportDetailsViewModel {

    /**
     * Returns whatever the handle returns for starting a new process.
     */
    override fun startNewProcess() =
        handle.startNewProcess()

    override fun continueProcess() {
        handle.continueProcess()
    }

    override val verificationStatus: Observable<VerificationStatusDTO>
        get() = userController.verificationStatus

    override val restrictions: Observable<List<Restriction>>
        get() = userController.restrictions

    /**
     * Writes the status to the user controller, which also backs the verificationStatus stream
     * above.
     */
    override fun updateUserVerification(verification: VerificationStatusDTO) {
        userController.setVerificationStatus(verification)
    }

    override fun cancelVerification(verification: VerificationStatusDTO) {
        // Runs the cancellation asynchronously. Completion is ignored and errors are only logged,
        // so callers get no result either way.
        userController.cancelProcess(verification)
            .runAsync(
                onComplete = {},
                onError = { Timber.e(it) }
            )
    }
}
