/*
 * Returns true when the restriction list has any entry; an empty list gives false.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.Restriction

import io.reactivex.functions.Function

internal object BaseBettableViewModelIsBetRestrictedClosure : Function<List<Restriction>, Boolean> {
    override fun apply(it: List<Restriction>) = it.isNotEmpty()
}
