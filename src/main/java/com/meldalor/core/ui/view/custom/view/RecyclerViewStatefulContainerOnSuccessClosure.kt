/*
 * No-op success callback that ignores the non-null data it receives.
 */
package com.meldalor.core.ui.view.custom.view

import java.io.Serializable

internal object RecyclerViewStatefulContainerOnSuccessClosure : (Serializable) -> Unit {
    override fun invoke(it: Serializable) {}
}
