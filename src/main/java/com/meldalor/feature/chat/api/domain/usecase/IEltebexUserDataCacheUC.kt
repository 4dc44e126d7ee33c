/*
 * Contract for caching Eltebex user data and a client token. Each save returns a Completable, and
 * each read returns a Single of Optional, so a missing value can be reported without null.
 */
package com.meldalor.feature.chat.api.domain.usecase

import com.meldalor.feature.chat.api.domain.model.EltebexUserData
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Single

interface IEltebexUserDataCacheUC {

    fun saveUserData(userData: EltebexUserData): Completable

    fun getUserData(): Single<Optional<EltebexUserData>>

    fun saveClientToken(clientToken: String): Completable

    fun getClientToken(): Single<Optional<String>>
}
