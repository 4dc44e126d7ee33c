/*
 * Adds captcha state to a process view model: one relay holds the captcha resource and another the
 * typed value, each fed by its own setter.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.ui.viewmodel.contract.ICaptchaProcessableViewModel
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

abstract class BaseCaptchaProcessStatableViewModel<T>(
        rx: RxEnvironment
) : BaseProcessStatableViewModel<T>(rx), ICaptchaProcessableViewModel<T> {
    /**
     * Starts as Loading, so subscribers see a loading state before any captcha arrives.
     */
    internal val captchaRelay: BehaviorRelay<Resource<CaptchaVO>> = BehaviorRelay.createDefault<Resource<CaptchaVO>>(Resource.Loading())
    /**
     * Starts empty and has no public getter here.
     */
    internal val captchaValueRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")

    override val captcha: Observable<Resource<CaptchaVO>> get() = captchaRelay
    override fun acceptCaptchaValue(captchaValue: String) = captchaValueRelay.accept(captchaValue)
    override fun acceptCaptcha(captcha: Resource<CaptchaVO>) = captchaRelay.accept(captcha)
}
