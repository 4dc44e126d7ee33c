/*
 * Builds a compound update bundle from a successful associated-event result in an RxJava chain.
 */
package com.meldalor.line.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.line.ui.internal.AssociateEventBundle
import com.meldalor.line.ui.internal.LineCompoundUpdateBundle
import com.meldalor.line.ui.internal.LineViewModelUtil

import io.reactivex.functions.Function

/**
 * Delegates the work to LineViewModelUtil.getCompoundUpdateBundle with the unwrapped data. Because
 * the input is typed Resource.Success, the caller must already have filtered and cast the result.
 */
internal object LineViewModelClosure13 : Function<Resource.Success<AssociateEventBundle>, LineCompoundUpdateBundle> {
    override fun apply(it: Resource.Success<AssociateEventBundle>): LineCompoundUpdateBundle =
            LineViewModelUtil.getCompoundUpdateBundle(it.data)
}
