package com.meldalor.ident.api.domain

import android.os.Parcelable

/**
 * Parcelable so a status can be stored in saved state or screen arguments.
 */
interface IVerificationStatus : Parcelable {

    val isVerificationNone: Boolean

    fun allowsToLoadProcessStateInfo(): Boolean

    fun allowsToShowIdentStatusWidget(): Boolean

    fun allowToShowDepositSettings(): Boolean

    /**
     * Пользователь считается полностью verified
     */
    val isConsideredFullyVerified: Boolean

    /**
     * Полная верификация с точки зрения UI, по умолчанию совпадает с [isConsideredFullyVerified]
     */
    val isConsideredFullyVerifiedUi: Boolean get() = isConsideredFullyVerified
}
