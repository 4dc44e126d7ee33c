/*
 * Stores superexpress draw info and reads it back only when it matches a requested draw id.
 */
package com.meldalor.superexpress.impl.fon.domain.cache

import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressLocalInfo
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface ISuperexpressCache {
    
    fun writeSuperexpressInfo(info: SuperexpressLocalInfo): Completable
    
    fun readSuperexpressInfo(superexpressID: Int): Single<Optional<SuperexpressLocalInfo>>
}
