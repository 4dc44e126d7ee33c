/*
 * Declares PIN and fingerprint lock operations: the PIN timeout, creating, verifying and deleting
 * the PIN, checking and performing unlock, and managing fingerprint use. Most calls return a
 * Single. setFoldTime and isFingerprintEnabled run synchronously.
 */
package com.meldalor.data.provider.contract

import io.reactivex.Single

interface IPinCodeProvider {
    fun setPinTimeout(timeout: Long): Single<Boolean>
    fun getPinTimeout(): Single<Long>
    fun isPinCreated(): Single<Boolean>
    fun createPin(pin: String): Single<Boolean>
    fun deletePin(): Single<Boolean>
    fun isNeedUnlock(): Single<Boolean>
    fun unlock(pin: String): Single<Boolean>

    fun setFoldTime()

    fun isFingerprintCreated(): Single<Boolean>
    fun createFingerprint(): Single<Boolean>
    fun deleteFingerprint(): Single<Boolean>

    fun verifyPin(code: String): Single<Boolean>
    fun isSensorReady(): Single<Boolean>
    fun isFingerprintEnabled(): Boolean
}
