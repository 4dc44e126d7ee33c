/*
 * Returns true when the restriction list holds at least one Withdrawal, and false for an empty
 * list.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.Restriction

import io.reactivex.functions.Function

internal object TicketsFragmentSetupObserversClosure8 : Function<List<Restriction>, Boolean> {
    override fun apply(restrictions: List<Restriction>): Boolean =
        restrictions.filterIsInstance<Restriction.Withdrawal>().isNotEmpty()
}
