/*
 * Defines what a captcha field's backend exposes: sync calls for text and input filters from each
 * side, a focus setter, a captcha request, and streams for focus requests, captcha state and
 * combined glue data.
 */
package com.meldalor.process.commons.ui.binding.captcha.backend

import android.text.InputFilter
import com.meldalor.process.commons.domain.captcha.CaptchaState
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.captcha.common.CaptchaGlue
import com.meldalor.process.commons.ui.binding.text.common.InputFilterUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextUpdate
import io.reactivex.Observable

interface IBackendCaptcha : IBackendView {
    fun syncInputFiltersWithBackend(inputFilters: List<InputFilter>)

    fun syncInputFiltersWithFrontend(inputFilters: List<InputFilter>)

    fun syncTextWithBackend(text: CharSequence)

    fun syncTextWithFrontend(text: CharSequence)

    fun requestCaptcha()

    val text: TextUpdate?

    val inputFilters: InputFilterUpdate?

    fun setIsInFocus(isInFocus: Boolean)

    /**
     * BackendCaptcha backs this with a PublishRelay, so only requests made after subscribing
     * arrive.
     */
    val rxFocusRequest: Observable<Unit>

    val rxState: Observable<CaptchaState>

    val rxGlue: Observable<CaptchaGlue>
}
