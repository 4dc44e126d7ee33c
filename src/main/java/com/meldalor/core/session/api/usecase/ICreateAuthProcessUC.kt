/*
 * Takes a login ident, a password held as CharArray and a LoginMethod, and returns a Single
 * carrying the resulting AuthProcess inside FallibleInstance.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod

import io.reactivex.Single

interface ICreateAuthProcessUC {
    operator fun invoke(
        loginIdent: String,
        password: CharArray,
        loginMethod: LoginMethod
    ): Single<FallibleInstance<AuthProcess>>
}
