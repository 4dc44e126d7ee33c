/*
 * Returns true when any passport field has input, meaning a non-empty number or issuer string, or
 * a date other than 0L.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function4

internal object SignUpRemoteOneViewModelClosure59x19 : Function4<String, Long, String, String, Boolean> {

    override fun apply(passportNumber: String, date: Long, passportIssuerCode: String, passportIssuerName: String): Boolean {
        return passportNumber.isNotEmpty() || date != 0L || passportIssuerCode.isNotEmpty() || passportIssuerName.isNotEmpty()
    }

}
