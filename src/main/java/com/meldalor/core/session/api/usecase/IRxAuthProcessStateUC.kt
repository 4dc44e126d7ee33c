/*
 * Exposes AuthProcess as an Observable of Optional; RxJava 2 streams cannot emit null, so an
 * absent process can only be sent as an empty Optional.
 */
package com.meldalor.core.session.api.usecase

import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IRxAuthProcessStateUC {
    operator fun invoke(): Observable<Optional<AuthProcess>>
}
