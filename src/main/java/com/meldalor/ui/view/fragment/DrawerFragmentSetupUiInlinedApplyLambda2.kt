/*
 * Callback that opens debug settings through the fragment's navigator view.
 */
package com.meldalor.ui.view.fragment

internal class DrawerFragmentSetupUiInlinedApplyLambda2(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() = fragment.navigatorView.showDebugSettings()
}
