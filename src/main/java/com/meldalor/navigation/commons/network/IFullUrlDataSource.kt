/*
 * Declares the network call that fetches the raw full-link response for an alias.
 */
package com.meldalor.navigation.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.navigation.commons.network.query.FullUrlResponse
import io.reactivex.Single

interface IFullUrlDataSource {
    fun getFullUrl(alias: String): Single<FallibleInstance<FullUrlResponse>>
}
