/*
 * Closed, serializable set of verification states, some carrying a process id; isOk is true only
 * for the Ok case.
 */
package com.meldalor.data.dto

import com.meldalor.ui.view.fragment.VerificationMethodFragment

import java.io.Serializable

sealed class VerificationStatusDTO : Serializable {
    fun isOk() = this is Ok
    class Ok : VerificationStatusDTO()
    class WaitsForVerification(val processId: String) : VerificationStatusDTO()
    class HasNoProcess : VerificationStatusDTO()
    /**
     * type is a var, so it can change after construction while processId stays fixed.
     */
    class HasProcess(var type: VerificationMethodFragment.Type, val processId: String) :
            VerificationStatusDTO()
}
