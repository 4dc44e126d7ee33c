package com.meldalor.operations.commons.network

import com.meldalor.operations.commons.network.query.OldAccountLinkResponse

import io.reactivex.Single

/**
 * DataSource провайдящий данные с BYSON.
 *
 * @see [com.meldalor.operations.commons.network.BysonDataSource]
 */
internal interface IBysonDataSource {

    /**
     * Получение ссылки на старый аккаунт
     */
    fun getOldAccountLink(): Single<OldAccountLinkResponse>
}
