package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.Observable
import java.io.Serializable

/**
 * The first step of the sign up with a QIWI wallet: the wallet's number and the e-mail, with a
 * captcha where one is asked for.
 */
interface ISignUpQiwiStepOneViewModel : IRulesCaptchaProcessableViewModel<ISignUpQiwiStepOneViewModel.Bundle> {

    data class Bundle(val qiwiNumber: String, val email: String, var captchaVO: CaptchaVO?) : Serializable

    val qiwiNumberErrors: Observable<List<ViewErrorVO>>

    val emailErrors: Observable<List<ViewErrorVO>>

    fun acceptEmail(email: String)

    fun acceptQiwiNumber(qiwiNumber: String)
}
