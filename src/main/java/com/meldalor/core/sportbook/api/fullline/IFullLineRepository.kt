/*
 * Declares a repository that yields event misc models in a map keyed by Int, through one reactive
 * Single.
 */
package com.meldalor.core.sportbook.api.fullline

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.fullline.model.FullLineEventMisc

import io.reactivex.Single

interface IFullLineRepository {

    fun getEventMiscs(): Single<FallibleInstance<Map<Int, FullLineEventMisc>>>
}
