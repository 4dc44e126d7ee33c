/*
 * Contract of a captcha field's backend: calls push focus, text and captcha requests in, while
 * streams of glue, state and focus requests come out.
 */
package com.meldalor.process.core.ui.binding.captcha.backend

import com.meldalor.process.core.ui.binding.captcha.common.CaptchaGlue
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CaptchaState
import io.reactivex.Observable

interface IBackendCaptcha : IBackendView {
    fun setIsInFocus(isInFocus: Boolean)
    fun syncTextWithBackend(text: CharSequence)
    fun syncTextWithFrontend(text: CharSequence)
    fun requestCaptcha()

    val rxGlue: Observable<CaptchaGlue>
    val rxState: Observable<CaptchaState>
    val rxFocusRequest: Observable<Unit>
}
