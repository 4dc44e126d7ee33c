/*
 * Declares the pin-code entry screen model: pad clicks and animation-end callbacks go in, while
 * entry state, animations, integer titles and the close and settings signals go out through
 * PublishRelays, which deliver only to current subscribers.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.model.PinCodeAnimation
import com.meldalor.data.model.PinEntryState
import com.meldalor.data.model.PinPadElement
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IPinCodeViewModel: IViewModel {

    val entryState: PublishRelay<PinEntryState>

    val animation: PublishRelay<PinCodeAnimation>

    val title: PublishRelay<Int>

    val enterToSettingsRelay: PublishRelay<Boolean>

    val close: PublishRelay<Boolean>

    fun onPinPadElementClick(element: PinPadElement)

    fun onAnimationEnd(type: PinCodeAnimation)

    fun isFingerprintCreated(): Single<Boolean>

    fun onStepSet(step: Int)
}
