/*
 * Keeps only the fetch bundles whose associated-event result is a Resource.Success and drops all
 * others.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.line.ui.internal.FetchBundle

import io.reactivex.functions.Predicate

internal object LineViewModelClosure11 : Predicate<FetchBundle> {
    override fun test(it: FetchBundle): Boolean =
            it.associateEventBundle is Resource.Success
}
