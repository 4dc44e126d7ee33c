/*
 * Supplies on demand a successful resource that holds an empty event list and is tagged with the
 * ACTIVE source.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO

import java.util.concurrent.Callable

internal object LineDisciplinesPagerViewModelTopEventsClosure1x1 : Callable<Resource.Success<List<LineEventVO>>> {
    override fun call(): Resource.Success<List<LineEventVO>> =
            Resource.Success(listOf(), Resource.Source.ACTIVE)
}
