/*
 * Casts a fetch bundle's associated-event result to Resource.Success in an RxJava chain.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.line.ui.internal.AssociateEventBundle
import com.meldalor.line.ui.internal.FetchBundle

import io.reactivex.functions.Function

/**
 * A result that is not a Resource.Success throws ClassCastException, so this step expects a filter
 * such as LineViewModelClosure11 to have removed those bundles first.
 */
internal object LineViewModelClosure12 : Function<FetchBundle, Resource.Success<AssociateEventBundle>> {
    override fun apply(it: FetchBundle): Resource.Success<AssociateEventBundle> =
            it.associateEventBundle as Resource.Success<AssociateEventBundle>
}
