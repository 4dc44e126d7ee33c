/*
 * Exposes the product URL lookup through IGetQuickGameProductUrlUC. It passes language and alias
 * straight to the repository and leaves errors uncaught, so they reach the subscriber.
 */
package com.meldalor.feature.quickgames.impl.domain.usecase

import com.meldalor.feature.quickgames.impl.domain.repository.IQuickGamesRepository
import com.meldalor.quickgames.api.domain.usecase.IGetQuickGameProductUrlUC
import io.reactivex.Single
import javax.inject.Inject

class GetQuickGameProductUrlUC @Inject constructor(
    private val quickGamesRepository: IQuickGamesRepository
) : IGetQuickGameProductUrlUC {

    override fun invoke(lang: String, alias: String): Single<String> = quickGamesRepository
        .getQuickGameProductUrl(lang, alias)
}
