/*
 * Combines the address, phone, email, password and confirmation error lists into one flag. The
 * flag is true when at least one of them is non-empty.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.functions.Function5

internal object SignUpRemoteOneViewModelClosure59x15
    : Function5<List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, Boolean> {


    override fun apply(address: List<ViewErrorVO>,
                       phone: List<ViewErrorVO>,
                       email: List<ViewErrorVO>,
                       password: List<ViewErrorVO>,
                       passwordConfirmation: List<ViewErrorVO>): Boolean {


        // Evaluation stops at the first non-empty list. All five must be empty for the result to
        // be false.
        return address.isNotEmpty()
                || phone.isNotEmpty()
                || email.isNotEmpty()
                || password.isNotEmpty()
                || passwordConfirmation.isNotEmpty()
    }
}
