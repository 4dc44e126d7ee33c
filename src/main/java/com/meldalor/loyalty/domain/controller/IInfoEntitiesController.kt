package com.meldalor.loyalty.domain.controller

import com.meldalor.loyalty.domain.data.InfoEntity

import io.reactivex.Observable

interface IInfoEntitiesController {

    /**
     * Stream of info entities loaded from backend.
     */
    fun getInfoEntities(noCache: Boolean = false): Observable<List<InfoEntity>>
}
