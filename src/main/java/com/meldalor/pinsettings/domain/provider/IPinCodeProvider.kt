/*
 * Declares PIN and fingerprint operations as RxJava Single calls, most of which report state or
 * success as a Boolean.
 */
package com.meldalor.pinsettings.domain.provider

import com.meldalor.pinsettings.domain.data.PinTimeout
import io.reactivex.Single

interface IPinCodeProvider {
    fun isPinCreated(): Single<Boolean>
    fun createPin(pin: String): Single<Boolean>
    fun verifyPin(code: String): Single<Boolean>
    fun deletePin(): Single<Boolean>
    fun isFingerprintStored(): Single<Boolean>
    fun deleteFingerprint(): Single<Boolean>
    fun isNeedUnlock(): Single<Boolean>
    fun unlock(pin: String): Single<Boolean>
    /**
     * Yields one of the PinTimeout entries rather than a raw millisecond count.
     */
    fun getPinTimeout(): Single<PinTimeout>
    fun setPinTimeout(timeout: PinTimeout): Single<Boolean>
    /**
     * Unlike the other members, this returns no Single, so callers have nothing to subscribe to.
     */
    fun setFoldTime()
    fun isSensorReady(): Single<Boolean>
    fun createFingerprint(): Single<Boolean>
}
