/*
 * Pulls the associated-event result out of a fetch bundle and keeps it wrapped in its Resource.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.line.ui.internal.AssociateEventBundle
import com.meldalor.line.ui.internal.FetchBundle

import io.reactivex.functions.Function

/**
 * Passes through the associated-event result unchanged.
 */
internal object LineViewModelClosure3x1 : Function<FetchBundle, Resource<AssociateEventBundle>> {
    /**
     * Unlike LineViewModelClosure12, this makes no cast, so failed results also pass through.
     */
    override fun apply(it: FetchBundle): Resource<AssociateEventBundle> =
            it.associateEventBundle
}
