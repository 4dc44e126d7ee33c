/*
 * Combines the error lists for passport number, date, issuer code and issuer name into one flag.
 * The flag is true when any list holds an error.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.functions.Function4

internal object SignUpRemoteOneViewModelClosure59x13
    : Function4<List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, List<ViewErrorVO>, Boolean> {


    override fun apply(passportNumber: List<ViewErrorVO>,
                       passportDate: List<ViewErrorVO>,
                       passportIssuerCode: List<ViewErrorVO>,
                       passportIssuerName: List<ViewErrorVO>): Boolean {
        // Evaluation stops at the first non-empty list. Four empty lists give false.
        return passportNumber.isNotEmpty()
                || passportDate.isNotEmpty()
                || passportIssuerCode.isNotEmpty()
                || passportIssuerName.isNotEmpty()
    }
}
