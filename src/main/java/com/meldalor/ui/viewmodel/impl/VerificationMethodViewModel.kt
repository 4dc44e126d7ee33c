/*
 * Publishes the verification method to show, taken from two sources: a type the user picks through
 * acceptMethod, and the current verification status read once in loadData. A status with no
 * process maps to HasNoProcess, and a status with a process keeps its type and process id. Any
 * load error falls back to HasNoProcess. The relay keeps no last value, so subscribers see only
 * what is emitted after they subscribe.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.VerificationMethodFragment
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel.VerificationMethodDTO.HasNoProcess
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel.VerificationMethodDTO.HasProcess
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel.VerificationMethodDTO.HasProcess.FromUserInput
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import timber.log.Timber

class VerificationMethodViewModel (
        rx: RxEnvironment,
        private val userController: IUserController
): BaseViewModel(rx), IVerificationMethodViewModel {

    private val verificationMethodRelay: PublishRelay<IVerificationMethodViewModel.VerificationMethodDTO> = PublishRelay.create()

    override val verificationMethod: Observable<IVerificationMethodViewModel.VerificationMethodDTO> get() = verificationMethodRelay

    override fun acceptMethod(type: VerificationMethodFragment.Type) {
        verificationMethodRelay.accept(FromUserInput(type))
    }

    override fun loadData() {
        // take(1) reads only the first status, so later status changes do not emit here.
        userController.verificationStatus
            .take(1)
            .reactOnUi({ dto ->
                val nextMethod: IVerificationMethodViewModel.VerificationMethodDTO = when (dto) {
                    is VerificationStatusDTO.HasNoProcess -> HasNoProcess()
                    is VerificationStatusDTO.HasProcess -> HasProcess.FromProcessState(dto.type, dto.processId)
                    else -> throw IllegalStateException("${dto.javaClass.canonicalName} should've been handled earlier on")
                }
                verificationMethodRelay.accept(nextMethod)
            }, { throwable ->
                Timber.e(throwable)
                // The error is logged and the no-process state is emitted, so observers still
                // receive a method.
                verificationMethodRelay.accept(HasNoProcess())
            })
    }
}
