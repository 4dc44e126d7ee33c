package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import com.meldalor.utils.replacePhoneNumberSpecials

import io.reactivex.functions.Function6

internal object SignUpRemoteOneViewModelClosure59x32 :
    Function6<SignUpRemoteOneViewModel.PersonalInfoData, SignUpRemoteOneViewModel.PassportInfoData, SignUpRemoteOneViewModel.AddressInfoData, SignUpRemoteOneViewModel.ContactsInfoData, SignUpRemoteOneViewModel.FilesInfoData, Resource<CaptchaVO>, ISignUpRemoteOneViewModel.Bundle.Full> {

    override fun apply(
        personalDetails: SignUpRemoteOneViewModel.PersonalInfoData,
        passportDetails: SignUpRemoteOneViewModel.PassportInfoData,
        addressDetails: SignUpRemoteOneViewModel.AddressInfoData,
        contactsDetails: SignUpRemoteOneViewModel.ContactsInfoData,
        files: SignUpRemoteOneViewModel.FilesInfoData,
        captcha: Resource<CaptchaVO>
    ) = ISignUpRemoteOneViewModel.Bundle.Full(
        lastName = personalDetails.lastName,
        name = personalDetails.name,
        middleName = personalDetails.middleName,
        birthDate = personalDetails.birthDate,
        birthPlace = personalDetails.birthPlace,
        inn = personalDetails.inn,
        document = personalDetails.inn,
        passportNumber = passportDetails.number.replacePhoneNumberSpecials(),
        passportDate = passportDetails.date,
        passportIssuerName = passportDetails.issuerName,
        passportIssuerCode = passportDetails.issuesCode.replacePhoneNumberSpecials(),
        zip = addressDetails.zip,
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
        foto1 = files.photo1,
        foto2 = files.photo2,
        foto3 = files.photo3,
        challenge = (captcha as? Resource.Success)?.data
    )

}
