/*
 * Invoked without arguments, yields one AuthProcess wrapped in FallibleInstance through an RxJava
 * Single.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess

import io.reactivex.Single

interface IAcceptRulesUC {
    operator fun invoke(): Single<FallibleInstance<AuthProcess>>
}
