/*
 * Unwraps the event list from a Resource.Success; any other state throws ClassCastException, so
 * run it after the Success-only filter.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO

import io.reactivex.functions.Function

internal object LineEventsPagerViewModelQuoteChangesClosure2 : Function<Resource<List<LineEventVO>>, List<LineEventVO>> {

    override fun apply(it: Resource<List<LineEventVO>>): List<LineEventVO> = (it as Resource.Success).data
}
