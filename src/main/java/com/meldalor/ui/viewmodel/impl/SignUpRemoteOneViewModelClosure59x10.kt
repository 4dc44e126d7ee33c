/*
 * Builds a Simple bundle from the phone, email, password and advert flag of the contacts details,
 * the three photos of the files data, and the captcha resource. The arguments are positional, so
 * their order here must match the order of the Simple constructor parameters. Contacts come first,
 * then photos, then captcha.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel

import io.reactivex.functions.Function3

//bundle factory
internal object SignUpRemoteOneViewModelClosure59x10 : Function3<SignUpRemoteOneViewModel.ContactsInfoData, SignUpRemoteOneViewModel.FilesInfoData, Resource<CaptchaVO>, ISignUpRemoteOneViewModel.Bundle.Simple> {
    override fun apply(contactsDetails: SignUpRemoteOneViewModel.ContactsInfoData,
                       files: SignUpRemoteOneViewModel.FilesInfoData,
                       captcha: Resource<CaptchaVO>): ISignUpRemoteOneViewModel.Bundle.Simple {
        // Captcha data is passed only when the resource is a Resource.Success. Any other resource
        // state gives null.
        return ISignUpRemoteOneViewModel.Bundle.Simple(
                contactsDetails.phone,
                contactsDetails.email,
                contactsDetails.password,
                contactsDetails.emailAdvertAccepted,
                files.photo1,
                files.photo2,
                files.photo3,
                (captcha as? Resource.Success)?.data
        )
    }
}
