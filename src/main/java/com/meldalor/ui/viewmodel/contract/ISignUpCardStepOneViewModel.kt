package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.view.custom.DocType
import io.reactivex.Observable
import java.io.Serializable

/**
 * The first step of the sign up by a club card: the passport, the birth date, the e-mail and the
 * card number, with a captcha where one is asked for.
 */
interface ISignUpCardStepOneViewModel : IRulesCaptchaProcessableViewModel<ISignUpCardStepOneViewModel.Bundle> {

    data class Bundle(
        val passport: String,
        val email: String,
        val birthDate: Long,
        val cardNumber: String,
        var captchaVO: CaptchaVO?
    ) : Serializable {
        var confirmedFeed: Boolean = false
    }

    val emailErrors: Observable<List<ViewErrorVO>>

    val passportErrors: Observable<List<ViewErrorVO>>

    val cardErrors: Observable<List<ViewErrorVO>>

    val docType: Observable<DocType>

    fun acceptTimestamp(date: Long)

    fun acceptDocType(docType: DocType)

    fun acceptPassword(passport: String)

    fun acceptEmail(email: String)

    fun acceptCardNumber(cardNumber: String)

    fun acceptFeedConfirmation(shouldSendFeed: Boolean)
}
