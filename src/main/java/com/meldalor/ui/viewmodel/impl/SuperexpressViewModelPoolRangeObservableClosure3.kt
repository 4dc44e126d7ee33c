/*
 * Treats two source-and-pool pairs as equal when their pools match, ignoring the source, so cache
 * and network values with one pool count as equal.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import io.reactivex.functions.BiPredicate
import java.math.BigDecimal

internal object SuperexpressViewModelPoolRangeObservableClosure3 : BiPredicate<Pair<Resource.Source, BigDecimal>, Pair<Resource.Source, BigDecimal>> {
    override fun test(pool1: Pair<Resource.Source, BigDecimal>, pool2: Pair<Resource.Source, BigDecimal>): Boolean {
        // Kotlin == calls BigDecimal.equals, which also compares scale, so 1.0 and 1.00 are not
        // equal here.
        return pool1.second == pool2.second
    }
}
