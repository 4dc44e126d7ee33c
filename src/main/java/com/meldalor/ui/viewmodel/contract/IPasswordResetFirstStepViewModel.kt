/*
 * Declares the first password-reset step: the view pushes a phone number in and reads its
 * validation errors back as a stream.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.Observable
import java.io.Serializable

interface IPasswordResetFirstStepViewModel: ICaptchaProcessableViewModel<IPasswordResetFirstStepViewModel.StepOneBundle> {
    val phoneErrors: Observable<List<ViewErrorVO>>

    fun acceptPhoneNumber(phoneNumber: String)

    /**
     * Carries the phone number with both captcha fields, and is Serializable like the other step
     * bundles.
     */
    data class StepOneBundle(
            val phoneNumber: String,
            val captchaId: String,
            val captchaInfo: String
    ): Serializable
}
