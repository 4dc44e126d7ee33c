/*
 * A callback that does nothing when invoked and returns Unit.
 */
package com.meldalor.ui.viewmodel.impl

internal object LineDisciplinesPagerViewModelLoadDataClosure3 : () -> Unit {
    override fun invoke() = Unit
}
