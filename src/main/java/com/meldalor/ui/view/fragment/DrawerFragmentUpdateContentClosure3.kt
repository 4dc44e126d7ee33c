/*
 * Callback bound to a navigator view that shows the profile each time it is invoked.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.contract.INavigatorView

internal class DrawerFragmentUpdateContentClosure3(private val view: INavigatorView) : () -> Unit {

    override fun invoke() = view.showProfile()
}
