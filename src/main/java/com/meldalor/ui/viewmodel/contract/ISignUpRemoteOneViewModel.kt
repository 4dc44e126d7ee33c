/*
 * Declares the contract for a sign-up form view model. The view pushes each field's raw value in
 * through an accept method, and observes one stream of validation errors per field plus the
 * current form mode. The generic parameter ties the captcha-processing contract to Bundle, the
 * serializable result of the form. Bundle comes in a short Simple shape or a Full shape with
 * personal, passport and address data. Rule handling is inherited from IRulesProcessable.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.Observable

import java.io.Serializable

/**
 * Implementations receive input one field at a time: text fields as strings, dates as Long values
 * and photos as raw byte arrays.
 */
interface ISignUpRemoteOneViewModel : ICaptchaProcessableViewModel<ISignUpRemoteOneViewModel.Bundle>,
    IRulesProcessable {
    /**
     * Selects between the two form variants; setMode writes it and the mode stream hands it to
     * observers.
     */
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
    fun acceptPhoto1(file: ByteArray)
    fun acceptPhoto2(file: ByteArray)
    fun acceptPhoto3(file: ByteArray)
    fun acceptEmailNewsConfirmation(checked: Boolean)

    fun acceptEmail(email: String)
    fun acceptPassword(password: String)
    fun acceptPasswordConfirmation(confirmation: String)

    /**
     * Each stream carries a list of errors for one field, so several problems with the same value
     * can be reported in a single emission.
     */
    val nameErrors: Observable<List<ViewErrorVO>>
    val lastNameErrors: Observable<List<ViewErrorVO>>
    val middleNameErrors: Observable<List<ViewErrorVO>>
    val birthDateErrors: Observable<List<ViewErrorVO>>
    val birthPlaceErrors: Observable<List<ViewErrorVO>>
    val innErrors: Observable<List<ViewErrorVO>>
    val passportNumberErrors: Observable<List<ViewErrorVO>>
    val passportDateErrors: Observable<List<ViewErrorVO>>
    val passportIssuerNameErrors: Observable<List<ViewErrorVO>>
    val passportIssuerCodeErrors: Observable<List<ViewErrorVO>>
    val zipErrors: Observable<List<ViewErrorVO>>
    val townErrors: Observable<List<ViewErrorVO>>
    val streetErrors: Observable<List<ViewErrorVO>>
    val buldingErrors: Observable<List<ViewErrorVO>>
    val aptErrors: Observable<List<ViewErrorVO>>
    val phoneErrors: Observable<List<ViewErrorVO>>
    val emailErrors: Observable<List<ViewErrorVO>>
    val passwordErrors: Observable<List<ViewErrorVO>>
    val passwordConfirmationErrors: Observable<List<ViewErrorVO>>
    val entranceErrors: Observable<List<ViewErrorVO>>
    val mode: Observable<Mode>

    /**
     * Writes the value that the mode stream exposes.
     */
    fun setMode(mode: Mode)

    /**
     * Being sealed, a when over Bundle only has Simple and Full to cover. Serialization also
     * requires every field type, CaptchaVO included, to be serializable.
     */
    sealed class Bundle : Serializable{
        // In both variants captchaVO is the only mutable field and is nullable, so it may be
        // assigned after the rest of the bundle is built.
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

        // Repeats every Simple field and adds identity, tax, passport and address data, with
        // birthday and passportDate held as Long values.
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
