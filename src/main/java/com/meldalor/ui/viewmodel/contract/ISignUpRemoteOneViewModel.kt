package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.Observable

import java.io.Serializable

/**
 * The captcha-processing contract is typed on Bundle, so both Simple and Full are handled through
 * it.
 */
interface ISignUpRemoteOneViewModel : ICaptchaProcessableViewModel<ISignUpRemoteOneViewModel.Bundle>,
    IRulesProcessable {
    enum class Mode {SIMPLE, FULL}
    fun acceptINN(inn: String)
    fun acceptTown(townValue: String)
    fun acceptZip(zipValue: String)
    fun acceptApartment(apartmentValue: String)
    fun acceptBuilding(buildingValue: String)
    fun acceptLastName(lastName: String)
    fun acceptName(name: String)
    fun acceptMiddleName(middleName: String)
    fun acceptAddress(address: String)
    fun acceptEntrance(entranceValue: String)
    fun acceptBirthDate(birthDate: Long)
    fun acceptBirthPlace(birthPlace: String)
    fun acceptPassportDate(passportDate: Long)
    fun acceptPassportIssuerName(issuer: String)
    fun acceptPassportIssuerCode(code: String)
    fun acceptPassportNumber(passportNumber: String)
    fun acceptPhone(phone: String)
    /**
     * The three photo setters each take raw bytes; Bundle carries them as file1, file2 and file3.
     */
    fun acceptPhoto1(file: ByteArray)
    fun acceptPhoto2(file: ByteArray)
    fun acceptPhoto3(file: ByteArray)
    fun acceptEmailNewsConfirmation(checked: Boolean)

    fun acceptEmail(email: String)
    fun acceptPassword(password: String)
    fun acceptPasswordConfirmation(confirmation: String)

    fun getNameErrors(): Observable<List<ViewErrorVO>>
    fun getLastNameErrors(): Observable<List<ViewErrorVO>>
    fun getMiddleNameErrors(): Observable<List<ViewErrorVO>>
    fun getBirthDateErrors(): Observable<List<ViewErrorVO>>
    fun getBirthPlaceErrors(): Observable<List<ViewErrorVO>>
    fun getInnErrors(): Observable<List<ViewErrorVO>>
    fun getPassportNumberErrors(): Observable<List<ViewErrorVO>>
    fun getPassportDateErrors(): Observable<List<ViewErrorVO>>
    fun getPassportIssuerNameErrors(): Observable<List<ViewErrorVO>>
    fun getPassportIssuerCodeErrors(): Observable<List<ViewErrorVO>>
    fun getZipErrors(): Observable<List<ViewErrorVO>>
    fun getTownErrors(): Observable<List<ViewErrorVO>>
    fun getStreetErrors(): Observable<List<ViewErrorVO>>
    fun getBuldingErrors(): Observable<List<ViewErrorVO>>
    fun getAptErrors(): Observable<List<ViewErrorVO>>
    fun getPhoneErrors(): Observable<List<ViewErrorVO>>
    fun getEmailErrors(): Observable<List<ViewErrorVO>>
    fun getPasswordErrors(): Observable<List<ViewErrorVO>>
    fun getPasswordConfirmationErrors(): Observable<List<ViewErrorVO>>
    fun getEntranceErrors(): Observable<List<ViewErrorVO>>
    /**
     * Subscribers receive the current Mode as an Observable, so the screen can follow changes made
     * through setMode.
     */
    fun getMode(): Observable<Mode>

    fun setMode(mode: Mode)

    /**
     * Subclasses travel through Java serialization, so every field, including captchaVO when it is
     * non-null, must be serializable at runtime or writing the bundle throws
     * NotSerializableException.
     */
    sealed class Bundle : Serializable{
        // ByteArray fields compare by reference in the generated equals and hashCode, so two
        // bundles holding identical photo bytes in different arrays are not equal.
        data class Simple(
            val phoneNumber: String,
            val email: String,
            val password: String,
            val emailAdvertAccepted: Boolean,
            val file1: ByteArray,
            val file2: ByteArray,
            val file3: ByteArray,
            var captchaVO: CaptchaVO?
        ) : Bundle()

        // Holds the same contact, password and photo fields as Simple plus the personal, passport
        // and address fields; the same ByteArray equality and captchaVO mutability rules apply.
        data class Full(
            val lastName: String,
            val firstName: String,
            val middleName: String,
            val birthday: Long,
            val birthPlace: String,
            val inn: String,
            val snils: String,
            val passportNum: String,
            val passportDate: Long,
            val passportIssuedName: String,//Паспорт, кем выдан
            val passportIssuedCode:String,//Код подразделения
            val zipCode: String,
            val region: String,//Регион
            val city: String,//Населенный пункт
            val street: String,
            val house: String,//Дом
            val building: String,//Корпус
            val flat: String,
            val phoneNumber: String,
            val email: String,
            val password: String,
            val emailAdvertAccepted: Boolean,
            val file1: ByteArray,
            val file2: ByteArray,
            val file3: ByteArray,
            var captchaVO: CaptchaVO?
        ) : Bundle()
    }
}
