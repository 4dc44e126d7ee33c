/*
 * Use case contract that streams an optional URL for a given quick game type.
 */
package com.meldalor.quickgames.api.domain.usecase

import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IQuickGamesUC {
    fun getQuickGameUrl(quickGamesType: QuickGamesType): Observable<Optional<String>>
}
