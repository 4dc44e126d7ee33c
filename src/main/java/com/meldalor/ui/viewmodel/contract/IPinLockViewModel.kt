/*
 * Declares the pin lock screen model: pad clicks, the end of the error animation and logout go in,
 * entry state and animations come out through PublishRelays, and fingerprint availability is
 * queried as a Single.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.model.PinCodeAnimation
import com.meldalor.data.model.PinEntryState
import com.meldalor.data.model.PinPadElement
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IPinLockViewModel: IViewModel {

    val entryState: PublishRelay<PinEntryState>

    val animation: PublishRelay<PinCodeAnimation>

    fun isFingerprintCreated(): Single<Boolean>

    fun onPinPadElementClick(element: PinPadElement)

    fun onErrorAnimationEnd()

    fun onLogoutClick()
}
