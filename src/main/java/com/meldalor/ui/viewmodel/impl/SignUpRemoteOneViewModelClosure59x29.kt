/*
 * Packs contact values into ContactsInfoData; the advert-consent flag arrives first here but is
 * passed last to the constructor, after phone, email and password.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function4

internal object SignUpRemoteOneViewModelClosure59x29 :
    Function4<Boolean, String, String, String, SignUpRemoteOneViewModel.ContactsInfoData> {

    override fun apply(
        emailAdvertAccepted: Boolean,
        phone: String,
        email: String,
        password: String
    ): SignUpRemoteOneViewModel.ContactsInfoData =
        SignUpRemoteOneViewModel.ContactsInfoData(phone, email, password, emailAdvertAccepted)

}
