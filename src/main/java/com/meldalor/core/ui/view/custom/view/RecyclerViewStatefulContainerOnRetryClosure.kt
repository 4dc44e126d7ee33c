/*
 * No-op retry callback that returns without doing anything.
 */
package com.meldalor.core.ui.view.custom.view

internal object RecyclerViewStatefulContainerOnRetryClosure : () -> Unit {
    override fun invoke() {}
}
