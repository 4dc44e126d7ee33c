/*
 * Reduces four per-field error lists for phone, email, password and confirmation to one flag. The
 * flag is true when any of them holds at least one error.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.functions.Function4

internal object SignUpRemoteOneViewModelClosure59x1
    : Function4<List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, Boolean> {


    override fun apply(phone: List<ViewErrorVO>,
                       email: List<ViewErrorVO>,
                       password: List<ViewErrorVO>,
                       passwordConfirmation: List<ViewErrorVO>): Boolean {


        // Evaluation stops at the first non-empty list: phone [] and email [x] give true. Four
        // empty lists give false.
        return phone.isNotEmpty()
                || email.isNotEmpty()
                || password.isNotEmpty()
                || passwordConfirmation.isNotEmpty()
    }
}
