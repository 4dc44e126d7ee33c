/*
 * Default emptiness check that always returns false, so any value counts as non-empty.
 */
package com.meldalor.ui.view.custom.view

import java.io.Serializable

internal object RecyclerViewStatefulContainerIsEmptyClosure : (Serializable) -> Boolean {
    override fun invoke(it: Serializable): Boolean = false
}
