/*
 * Filters computation operations: each subtype pairs a display title with a predicate, with All
 * accepting every operation and ByOperationName accepting only exact name matches.
 */
package com.meldalor.operations.impl.ui.vo.filter

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.impl.R

sealed class OperationFilter {

    abstract val title: IStringVO
    abstract val isSatisfied: (ComputationOperation) -> Boolean

    data class All(
        override val title: IStringVO = IStringVO.Resource(R.string.profile_filter_all),
        override val isSatisfied: (ComputationOperation) -> Boolean = { true }
    ) : OperationFilter()

    data class ByOperationName(val name: String) : OperationFilter() {
        override val title: IStringVO
            get() = name.asVO()
        // This is declared in the class body, so data-class equals and hashCode ignore it, and two
        // filters with the same name compare equal.
        override val isSatisfied: (ComputationOperation) -> Boolean = { it.name == name }
    }
}
