/*
 * Contract exposing the current info entity list as an Observable stream.
 */
package com.meldalor.loyalty.commons.domain.controller

import com.meldalor.loyalty.api.domain.data.InfoEntity
import io.reactivex.Observable

interface IInfoEntitiesController {
    val infoEntities: Observable<List<InfoEntity>>
}
