/*
 * No-op error callback that accepts any data, null included, and ignores it.
 */
package com.meldalor.core.ui.view.custom.view

import java.io.Serializable

internal object RecyclerViewStatefulContainerOnErrorClosure : (Serializable?) -> Unit {
    override fun invoke(data: Serializable?) {}
}
