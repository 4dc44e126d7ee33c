/*
 * Invoked without arguments, returns a Single carrying the resulting AuthProcess wrapped in
 * FallibleInstance.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess

import io.reactivex.Single

interface ICancelAuthProcessUC {
    operator fun invoke(): Single<FallibleInstance<AuthProcess>>
}
