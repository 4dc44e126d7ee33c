/*
 * Produces the lobby URL for a quick-games type in the current locale's language, and requests it
 * again whenever the locale changes.
 */
package com.meldalor.feature.quickgames.impl.domain.usecase

import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.feature.quickgames.impl.domain.repository.IQuickGamesRepository
import com.meldalor.quickgames.api.domain.usecase.IQuickGamesUC
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import javax.inject.Inject

class QuickGamesUC @Inject constructor(
    private val localeManager: ILocaleManager,
    private val quickGamesRepository: IQuickGamesRepository
) : IQuickGamesUC {

    /**
     * switchMapSingle drops a pending request when a new locale arrives, so only the latest
     * language's URL is emitted. Because the repository maps failures to None, a failed lookup
     * emits an empty Optional instead of ending the stream.
     */
    override fun getQuickGameUrl(quickGamesType: QuickGamesType): Observable<Optional<String>> = localeManager
        .rxLocale
        .switchMapSingle { quickGamesRepository.getQuickGamesUrl(it.language, quickGamesType) }
}
