/*
 * Contract for choosing a verification method. loadData and acceptMethod are the inputs.
 * verificationMethod emits whether a process exists and, if so, its method type.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.ui.view.fragment.VerificationMethodFragment

import io.reactivex.Observable

import java.io.Serializable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IVerificationMethodViewModel : IViewModel {

    sealed class VerificationMethodDTO : Serializable {

        class HasNoProcess : VerificationMethodDTO()
        /**
         * The private constructor confines HasProcess to its two subclasses; only FromProcessState
         * also carries a process id.
         */
        abstract class HasProcess private constructor(val type: VerificationMethodFragment.Type) : VerificationMethodDTO() {
            class FromUserInput(type: VerificationMethodFragment.Type) : HasProcess(type)
            class FromProcessState(type: VerificationMethodFragment.Type, val processId: String) : HasProcess(type)
        }
    }

    val verificationMethod: Observable<VerificationMethodDTO>
    fun loadData()
    fun acceptMethod(type: VerificationMethodFragment.Type)
}
