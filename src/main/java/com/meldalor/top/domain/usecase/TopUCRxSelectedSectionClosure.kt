/*
 * Takes the section carried by a SelectSection UI event, turning a stream of these events into a
 * stream of sections.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopSection

import io.reactivex.functions.Function

internal object TopUCRxSelectedSectionClosure : Function<InternalTopUIEvent.SelectSection, TopSection> {
    override fun apply(it: InternalTopUIEvent.SelectSection) = it.section
}
