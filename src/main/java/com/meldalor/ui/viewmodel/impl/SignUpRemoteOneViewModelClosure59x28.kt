/*
 * Maps each phone string through the stripPhoneNumber extension and returns that result, with no
 * logic of its own.
 */
package com.meldalor.ui.viewmodel.impl

import com.solrerix.core.common.ext.stripPhoneNumber

import io.reactivex.functions.Function

internal object SignUpRemoteOneViewModelClosure59x28 : Function<String, String> {

    override fun apply(phoneNumber: String): String {
        return phoneNumber.stripPhoneNumber()
    }

}
