package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.CaptchaVO
import java.io.Serializable

/**
 * The first step of the full sign up: the name, the phone, the e-mail and the password, with a
 * captcha where one is asked for.
 */
interface ISignUpSuperOneViewModel : IRulesCaptchaProcessableViewModel<ISignUpSuperOneViewModel.Bundle> {

    data class Bundle(
        val name: String,
        val surname: String,
        val middleName: String,
        val phone: String,
        val email: String,
        val password: String,
        val emailConfirmation: Boolean,
        var captchaVO: CaptchaVO?
    ) : Serializable

    fun acceptName(name: String)

    fun acceptSurname(surname: String)

    fun acceptMiddleName(middleName: String)

    fun acceptEmail(email: String)

    fun acceptPhone(phone: String)

    fun acceptPassword(password: String)

    fun acceptPasswordConfirmation(passwordConfirmation: String)
}
