/*
 * Packs six personal values into one PersonalInfoData in the same argument order, including
 * birthPlace, which the input check in Closure59x18 does not look at.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function6

internal object SignUpRemoteOneViewModelClosure59x25 :
    Function6<String, String, String, Long, String, String, SignUpRemoteOneViewModel.PersonalInfoData> {

    override fun apply(
        name: String,
        lastName: String,
        middleName: String,
        birthDate: Long,
        birthPlace: String,
        inn: String
    ): SignUpRemoteOneViewModel.PersonalInfoData =
        SignUpRemoteOneViewModel.PersonalInfoData(name, lastName, middleName, birthDate, birthPlace, inn)

}
