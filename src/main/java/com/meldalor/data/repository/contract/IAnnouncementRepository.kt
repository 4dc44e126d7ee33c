/*
 * Publishes line events as a Resource stream, refreshed on request with an option to skip the
 * cache.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO
import io.reactivex.Completable
import io.reactivex.Observable

interface IAnnouncementRepository {

    val events: Observable<Resource<List<LineEventVO>>>

    fun requestEvents(noCache: Boolean): Completable
}
