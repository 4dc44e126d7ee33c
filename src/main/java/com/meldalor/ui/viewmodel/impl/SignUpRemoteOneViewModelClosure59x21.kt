/*
 * Returns true when any of the phone, email, password or confirmation strings is non-empty; only
 * four empty strings yield false.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function4

internal object SignUpRemoteOneViewModelClosure59x21 : Function4<String, String, String, String, Boolean> {

    override fun apply(phone: String, email: String, password: String, passwordConfirmation: String): Boolean {
        return phone.isNotEmpty() || email.isNotEmpty() || password.isNotEmpty() || passwordConfirmation.isNotEmpty()
    }

}
