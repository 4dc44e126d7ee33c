/*
 * Click listener whose onClick ignores the view and does nothing.
 */
package com.meldalor.ui.view.fragment

import android.view.View

internal object DrawerFragmentSetupUiClosure25x1 : View.OnClickListener {

    override fun onClick(view: View) = Unit
}
