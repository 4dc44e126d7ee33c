/*
 * Wraps a source-and-pool pair in a koptional Optional; since the Pair type is non-null,
 * toOptional yields Some, never None.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function
import java.math.BigDecimal

internal object SuperexpressViewModelPoolRangeObservableClosure4 : Function<Pair<Resource.Source, BigDecimal>, Optional<Pair<Resource.Source, BigDecimal>>> {
    override fun apply(it: Pair<Resource.Source, BigDecimal>): Optional<Pair<Resource.Source, BigDecimal>> {
        return it.toOptional()
    }
}
