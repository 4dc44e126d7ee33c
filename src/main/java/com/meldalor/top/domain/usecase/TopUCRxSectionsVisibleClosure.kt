/*
 * Sections count as visible only when the list has at least one section.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.vo.TopSection

import io.reactivex.functions.Function

internal object TopUCRxSectionsVisibleClosure : Function<List<TopSection>, Boolean> {
    override fun apply(it: List<TopSection>) = it.isNotEmpty()
}
