/*
 * Declares a use case called as a function that returns a Completable.
 */
package com.meldalor.core.profile.api.domain.uc

import io.reactivex.Completable

interface IUpdateProfileUC {
    operator fun invoke(): Completable
}
