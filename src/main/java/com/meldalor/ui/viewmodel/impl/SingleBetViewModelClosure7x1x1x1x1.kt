/*
 * Boolean callback that ignores its value and does nothing when invoked.
 */
package com.meldalor.ui.viewmodel.impl

internal object SingleBetViewModelClosure7x1x1x1x1: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {  }
}
