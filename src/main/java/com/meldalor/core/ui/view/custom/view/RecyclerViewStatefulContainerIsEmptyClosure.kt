/*
 * Fallback emptiness predicate that returns false for every value.
 */
package com.meldalor.core.ui.view.custom.view

import java.io.Serializable

internal object RecyclerViewStatefulContainerIsEmptyClosure : (Serializable) -> Boolean {
    override fun invoke(it: Serializable): Boolean = false
}
