/*
 * Declares credential sign-in and sign-out, each emitting one authentication info result.
 */
package com.meldalor.data.provider.contract

import com.meldalor.sdk.auth.response.AuthInfo

import io.reactivex.Single

interface IAuthProvider {
    fun signIn(id: String, password: String): Single<AuthInfo>
    fun signOut(): Single<AuthInfo>
}
