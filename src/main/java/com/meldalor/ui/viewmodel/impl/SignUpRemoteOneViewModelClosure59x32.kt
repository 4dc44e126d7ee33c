/*
 * Assembles the full sign-up bundle from the five grouped form values and the captcha resource,
 * copying each field into its named slot. The passport number and issuer code go through
 * stripPhoneNumber first, while the address, contact and file values are copied as they are.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import com.solrerix.core.common.ext.stripPhoneNumber

import io.reactivex.functions.Function6

/**
 * Takes the six grouped values and returns a Bundle.Full; it holds no state, so this single object
 * can serve every call.
 */
internal object SignUpRemoteOneViewModelClosure59x32 :
    Function6<SignUpRemoteOneViewModel.PersonalInfoData, SignUpRemoteOneViewModel.PassportInfoData, SignUpRemoteOneViewModel.AddressInfoData, SignUpRemoteOneViewModel.ContactsInfoData, SignUpRemoteOneViewModel.FilesInfoData, Resource<CaptchaVO>, ISignUpRemoteOneViewModel.Bundle.Full> {

    /**
     * When the captcha resource is in any state other than Success, the safe cast gives null for
     * captchaVO instead of throwing, so a bundle is still built.
     */
    override fun apply(
        personalDetails: SignUpRemoteOneViewModel.PersonalInfoData,
        passportDetails: SignUpRemoteOneViewModel.PassportInfoData,
        addressDetails: SignUpRemoteOneViewModel.AddressInfoData,
        contactsDetails: SignUpRemoteOneViewModel.ContactsInfoData,
        files: SignUpRemoteOneViewModel.FilesInfoData,
        captcha: Resource<CaptchaVO>
    ) = ISignUpRemoteOneViewModel.Bundle.Full(
        lastName = personalDetails.lastName,
        firstName = personalDetails.name,
        middleName = personalDetails.middleName,
        birthday = personalDetails.birthDate,
        birthPlace = personalDetails.birthPlace,
        inn = personalDetails.inn,
        snils = personalDetails.inn,
        passportNum = passportDetails.number.stripPhoneNumber(),
        passportDate = passportDetails.date,
        passportIssuedName = passportDetails.issuerName,
        passportIssuedCode = passportDetails.issuesCode.stripPhoneNumber(),
        zipCode = addressDetails.zip,
        region = addressDetails.region,
        city = addressDetails.city,
        street = addressDetails.street,
        house = addressDetails.house,
        building = addressDetails.building,
        flat = addressDetails.flat,
        phoneNumber = contactsDetails.phone,
        email = contactsDetails.email,
        password = contactsDetails.password,
        emailAdvertAccepted = contactsDetails.emailAdvertAccepted,
        file1 = files.photo1,
        file2 = files.photo2,
        file3 = files.photo3,
        captchaVO = (captcha as? Resource.Success)?.data
    )

}
