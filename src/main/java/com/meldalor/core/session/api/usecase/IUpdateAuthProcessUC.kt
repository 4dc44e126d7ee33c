/*
 * Invoked without arguments; unlike the other auth use cases, its FallibleInstance wraps an
 * Optional, so a result may carry no AuthProcess.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.gojuno.koptional.Optional

import io.reactivex.Single

interface IUpdateAuthProcessUC {
    operator fun invoke(): Single<FallibleInstance<Optional<AuthProcess>>>
}
