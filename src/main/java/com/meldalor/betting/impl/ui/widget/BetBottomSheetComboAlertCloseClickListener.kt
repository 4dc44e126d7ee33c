/*
 * No-argument click handler that does nothing when invoked.
 */
package com.meldalor.betting.impl.ui.widget

private object BetBottomSheetComboAlertCloseClickListener : () -> Unit {

    override fun invoke() {
    }
}
