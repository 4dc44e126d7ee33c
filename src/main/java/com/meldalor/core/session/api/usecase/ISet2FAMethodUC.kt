/*
 * Takes an AuthMethod and returns a Single carrying the resulting AuthProcess inside
 * FallibleInstance, in the same shape as the other auth use cases.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess

import io.reactivex.Single

interface ISet2FAMethodUC {
    operator fun invoke(authMethod: AuthMethod): Single<FallibleInstance<AuthProcess>>
}
