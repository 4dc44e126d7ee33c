/*
 * Adds a captcha stream wrapped in Resource to the process state contract, with inputs for a typed
 * value and a whole captcha resource.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO

import io.reactivex.Observable

interface ICaptchaProcessableViewModel<T> : IProcessStatableViewModel<T> {
    val captcha: Observable<Resource<CaptchaVO>>
    fun acceptCaptchaValue(captchaValue: String)
    fun acceptCaptcha(captcha: Resource<CaptchaVO>)
}
