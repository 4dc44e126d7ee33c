/*
 * Declares how superexpress info, and the extras for a given id, are loaded, each as a single
 * Resource-wrapped result.
 */
package com.meldalor.superexpress.domain.info.repository

import com.meldalor.data.resource.Resource
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import io.reactivex.Single

interface ISuperexpressInfoRepository {

    fun getInfo(): Single<Resource<SuperexpressInfoData>>

    fun getExtras(id: Long): Single<Resource<List<SuperexpressExtraData>>>

}
