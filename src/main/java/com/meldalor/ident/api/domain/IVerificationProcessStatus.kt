package com.meldalor.ident.api.domain

import android.os.Parcelable

/**
 * Статус процесса верифации пользователя
 */
interface IVerificationProcessStatus<out VS : IVerificationStatus> : Parcelable {

    /**
     * Статус верификации пользователя при котором процесс верификации пользователя в состоянии [this]
     */
    val userStatus: VS
}
