/*
 * Declares a sync operation that reports only completion or error through an RxJava Completable.
 */
package com.meldalor.feature.favoriteteam.api.domain.usecase

import io.reactivex.Completable

interface ISyncFavoriteTeamsUC {
    fun sync(): Completable
}
