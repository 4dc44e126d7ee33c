/*
 * Turns lineup data into a compound update bundle for an RxJava map step, delegating the whole job
 * to EventViewModelUtil.getCompoundUpdateBundle.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.event.domain.internal.CompoundUpdateBundle
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.ui.internal.EventViewModelUtil

import io.reactivex.functions.Function

internal object EventViewModelClosure10
    : Function<LineupData, CompoundUpdateBundle> {
    override fun apply(it: LineupData)
        = EventViewModelUtil.getCompoundUpdateBundle(it)
}
