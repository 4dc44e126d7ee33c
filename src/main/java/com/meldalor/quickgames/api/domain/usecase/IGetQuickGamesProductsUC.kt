package com.meldalor.quickgames.api.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.quickgames.api.domain.usecase.models.QuickGameProduct

import io.reactivex.Single

/**
 * UseCase which produces list of quick game products
 */
interface IGetQuickGamesProductsUC {
    /**
     * Failures are delivered inside FallibleInstance rather than as an error of the Single.
     */
    operator fun invoke(): Single<FallibleInstance<List<QuickGameProduct>>>
}
