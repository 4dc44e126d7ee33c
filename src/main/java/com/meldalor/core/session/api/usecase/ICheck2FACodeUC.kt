/*
 * Takes a code string and returns a Single carrying the resulting AuthProcess inside
 * FallibleInstance.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess

import io.reactivex.Single

interface ICheck2FACodeUC {
    operator fun invoke(code: String): Single<FallibleInstance<AuthProcess>>
}
