/*
 * No-op success callback that accepts a Serializable value and discards it.
 */
package com.meldalor.ui.view.custom.view

import java.io.Serializable

internal object RecyclerViewStatefulContainerOnSuccessClosure : (Serializable) -> Unit {
    override fun invoke(it: Serializable) = Unit
}
