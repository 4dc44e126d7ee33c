/*
 * Maps a suggestion response to FmsUnit values, keeping the response order.
 */
package com.welmedor.dadata.base.impl.api.converter

import com.welmedor.dadata.base.api.data.FmsUnit
import com.welmedor.dadata.base.impl.api.response.FmsUnitResponse

internal object FmsUnitConverter {

    /**
     * An empty suggestions list gives an empty result; name and regionCode are not carried over.
     */
    fun convert(
        response: FmsUnitResponse
    ): List<FmsUnit> = response.suggestions
        .map { FmsUnit(it.data.code, it.value) }
}
