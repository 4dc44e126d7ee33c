/*
 * Declares resolving an alias to a full link, with success or error wrapped inside a Single.
 */
package com.meldalor.navigation.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.navigation.commons.domain.model.FullUrl
import io.reactivex.Single

/**
 * Репозиторий получения полной ссылки по алиасу
 */
interface IFullUrlRepository {
    fun getFullUrl(alias: String): Single<FallibleInstance<FullUrl>>
}
