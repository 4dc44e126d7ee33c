/*
 * Contract between a digital code field's backend and its view. Glue snapshots and focus requests
 * flow to the view, and text, focus, resend and completion events flow back.
 */
package com.meldalor.process.commons.ui.binding.codeconfirm.backend

import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.codeconfirm.common.DigitalCodeGlue
import io.reactivex.Observable

interface IBackendDigitalCode : IBackendView {

    val rxGlue: Observable<DigitalCodeGlue>

    fun syncTextWithBackend(text: CharSequence)

    fun syncTextWithFrontend(text: CharSequence)

    fun setIsInFocus(isInFocus: Boolean)

    val rxFocusRequest: Observable<Unit>

    fun resendCode()

    fun onCodeCompleted()
}
