/*
 * Implements the info repository on top of the SDK handle, so that each handle call becomes one
 * Single that emits a Resource instead of ending with an error. Errors in the stream become
 * Resource.Failure, and successful payloads are turned into domain models by the shared mapping
 * util.
 */
package com.meldalor.superexpress.domain.info.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.SuperexpressHandle
import com.meldalor.superexpress.domain.info.model.SuperexpressExtraData
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoData
import com.meldalor.superexpress.domain.info.util.SuperexpressInfoRepositoryUtil
import com.meldalor.utils.wrapIntoResource
import io.reactivex.Single

class SuperexpressInfoRepository(private val handle: SuperexpressHandle) : ISuperexpressInfoRepository {

    override fun getInfo(): Single<Resource<SuperexpressInfoData>> {
        return handle.fetch()
            .map<Resource<SuperexpressInfoData>> {
                // An error code of zero is the only success case; any other code, for example 5,
                // gives a Resource.Error that carries the response's code, value and message.
                if (it.errorCode == 0) {
                    Resource.Success(SuperexpressInfoRepositoryUtil.map(it), Resource.Source.ACTIVE)
                } else {
                    Resource.Error<SuperexpressInfoData>(
                        it.errorCode,
                        it.errorValue,
                        it.errorMessage
                    )
                }
            }.onErrorReturn { Resource.Failure(it) }
    }

    override fun getExtras(id: Long): Single<Resource<List<SuperexpressExtraData>>> {
        // Unlike getInfo, this checks no error code, so every emitted response maps to Success and
        // only stream errors become Failure.
        return handle.extras(id).map<Resource<List<SuperexpressExtraData>>> {
            Resource.Success(SuperexpressInfoRepositoryUtil.map(it), Resource.Source.ACTIVE)
        }.onErrorReturn { Resource.Failure(it) }
    }

}
