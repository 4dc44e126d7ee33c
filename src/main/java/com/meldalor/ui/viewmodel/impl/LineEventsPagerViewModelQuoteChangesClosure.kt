/*
 * RxJava filter predicate for line event list resources that passes only Resource.Success values
 * and drops every other state.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO

import io.reactivex.functions.Predicate

internal object LineEventsPagerViewModelQuoteChangesClosure : Predicate<Resource<List<LineEventVO>>> {

    override fun test(it: Resource<List<LineEventVO>>): Boolean = it is Resource.Success
}
