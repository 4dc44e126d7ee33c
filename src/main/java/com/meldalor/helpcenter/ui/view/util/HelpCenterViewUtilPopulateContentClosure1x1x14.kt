/*
 * A shared no-op () -> Unit; invoking it does nothing.
 */
package com.meldalor.helpcenter.ui.view.util

internal object HelpCenterViewUtilPopulateContentClosure1x1x14 : () -> Unit {
    override fun invoke() {

    }

}
