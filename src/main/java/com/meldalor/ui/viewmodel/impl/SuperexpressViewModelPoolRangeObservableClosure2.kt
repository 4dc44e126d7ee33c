/*
 * Pairs the resource source with the info's pool amount, so later steps keep where the value came
 * from next to the value.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.resource.Resource
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object SuperexpressViewModelPoolRangeObservableClosure2 : Function<Resource<SuperexpressInfo>, Pair<Resource.Source, BigDecimal>> {
    override fun apply(it: Resource<SuperexpressInfo>): Pair<Resource.Source, BigDecimal> {
        // The bare cast smart-casts it for the next line; a non-Success resource throws
        // ClassCastException here.
        it as Resource.Success
        return Pair(it.source, it.data.pool)
    }
}
