/*
 * Streams verification display data. An empty Optional stands for no bundle, because RxJava 2 does
 * not allow null emissions.
 */
package com.meldalor.restrictions.api.fon.domain.controller

import com.meldalor.restrictions.api.fon.domain.data.IdentStatusBundle
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IIdentStatusAgent {
    fun getRxVerificationStatusBundle(): Observable<Optional<IdentStatusBundle>>
}
