/*
 * No-op error callback that ignores the possibly null value it receives.
 */
package com.meldalor.ui.view.custom.view

import java.io.Serializable

internal object RecyclerViewStatefulContainerOnErrorClosure : (Serializable?) -> Unit {
    override fun invoke(serializable: Serializable?) = Unit
}
