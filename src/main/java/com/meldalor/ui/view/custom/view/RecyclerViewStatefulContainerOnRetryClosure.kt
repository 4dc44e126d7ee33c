/*
 * No-op retry callback: invoking it does nothing and returns Unit.
 */
package com.meldalor.ui.view.custom.view

internal object RecyclerViewStatefulContainerOnRetryClosure : Function0<Unit> {
    override fun invoke() = Unit
}
