/*
 * Maps the data source's alias lookup into a domain FullUrl while keeping the FallibleInstance
 * wrapper, so failures reach callers as values.
 */
package com.meldalor.navigation.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.navigation.commons.domain.model.FullUrl
import com.meldalor.navigation.commons.network.IFullUrlDataSource
import io.reactivex.Single
import javax.inject.Inject

/**
 * Репозиторий получения полной ссылки по алиасу
 */
internal class FullUrlRepository @Inject constructor(private val fullUrlDataSource: IFullUrlDataSource) : IFullUrlRepository {

    override fun getFullUrl(alias: String): Single<FallibleInstance<FullUrl>> {
        // Success keeps only the link string; Error passes errorData on retyped, and onErrorReturn
        // turns stream errors into values.
        return fullUrlDataSource.getFullUrl(alias).map {
            when(it) {
                is FallibleInstance.Success -> FallibleInstance.Success(FullUrl(it.instance.fullUrl))
                is FallibleInstance.Error -> FallibleInstance.Error<FullUrl>(it.errorData)
            }

        }.onErrorReturn { it.asFallibleInstance() }
    }

}
