/*
 * Declares what a digital code field backend exposes: focus-request and glue streams, plus calls
 * for code completion, resending, focus changes and syncing text in either direction.
 */
package com.meldalor.process.core.ui.binding.codeconfirm.backend

import com.meldalor.process.core.ui.binding.codeconfirm.common.DigitalCodeGlue
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import io.reactivex.Observable

interface IBackendDigitalCode : IBackendView {

    val rxFocusRequest: Observable<Unit>

    val rxGlue: Observable<DigitalCodeGlue>

    fun onCodeCompleted()

    fun resendCode()

    fun setIsInFocus(isInFocus: Boolean)

    fun syncTextWithBackend(text: CharSequence)

    fun syncTextWithFrontend(text: CharSequence)

}
