package com.meldalor.ident.api.domain

/**
 * Интерфейс UseCase для получения ссылки на процесс
 */
interface IIdentProcessUrlUC {

    /**
     * Read as a property, so each access may yield the current process link.
     */
    val identProcessUrl: String?
}
