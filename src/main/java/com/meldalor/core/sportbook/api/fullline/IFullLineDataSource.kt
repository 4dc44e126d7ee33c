/*
 * Declares a source of the full line response as one reactive Single wrapped in FallibleInstance,
 * with the isLine flag passed on each call.
 */
package com.meldalor.core.sportbook.api.fullline

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.fullline.dto.FullLineResponseDTO

import io.reactivex.Single

interface IFullLineDataSource {

    fun getLine(isLine: Boolean): Single<FallibleInstance<FullLineResponseDTO>>
}
