/*
 * Implements sign-in and sign-out by delegating to the AuthHandle and returning its Single
 * unchanged.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.provider.contract.IAuthProvider
import com.meldalor.sdk.AuthHandle
import com.meldalor.sdk.auth.response.AuthInfo

import io.reactivex.Single

class AuthProvider(private val handle: AuthHandle) : IAuthProvider {

    /**
     * The two trailing handle arguments are always passed as null.
     */
    override fun signIn(id: String, password: String): Single<AuthInfo> = handle
            .signIn(id, password, null, null)

    override fun signOut(): Single<AuthInfo> = handle
            .signOut()

}
