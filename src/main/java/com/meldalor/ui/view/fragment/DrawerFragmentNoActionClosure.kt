/*
 * Zero-argument callback that does nothing and returns Unit whenever invoked.
 */
package com.meldalor.ui.view.fragment

internal object DrawerFragmentNoActionClosure : () -> Unit {
    override fun invoke() = Unit
}
