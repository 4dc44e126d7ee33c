/*
 * Forwards whichever FilterType is selected to the fragment's onFilterSelected, without inspecting
 * it.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.core.impl.fon.ui.widget.FilterType

class FilterClick(private val fragment: OperationsFragment): (FilterType<*>) -> Unit {

    override fun invoke(filterType: FilterType<*>) {
        fragment.onFilterSelected(filterType)
    }
}
