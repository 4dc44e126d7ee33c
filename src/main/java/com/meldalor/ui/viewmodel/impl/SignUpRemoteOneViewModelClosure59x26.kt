/*
 * Packs the four passport values into one PassportInfoData in the order received: number, date as
 * a Long, issuer code, then issuer name.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function4

internal object SignUpRemoteOneViewModelClosure59x26 : Function4<String, Long, String, String, SignUpRemoteOneViewModel.PassportInfoData> {

    override fun apply(
        passportNumber: String,
        date: Long,
        passportIssuerCode: String,
        passportIssuerName: String
    ): SignUpRemoteOneViewModel.PassportInfoData =
        SignUpRemoteOneViewModel.PassportInfoData(passportNumber, date, passportIssuerCode, passportIssuerName)

}
