package com.meldalor.quickgames.api.domain.usecase

import io.reactivex.Single

/**
 * UseCase which produces a url for a quick game product
 */
interface IGetQuickGameProductUrlUC {

    /**
     * @param lang language of product url
     * @param alias product alias
     * @return [Single] which produces a product url
     */
    operator fun invoke(lang: String, alias: String): Single<String>
}
