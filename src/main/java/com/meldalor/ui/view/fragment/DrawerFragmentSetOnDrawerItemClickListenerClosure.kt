/*
 * Adapts a zero-argument function to a click listener; each click runs it, ignoring the clicked
 * view.
 */
package com.meldalor.ui.view.fragment

import android.view.View

internal class DrawerFragmentSetOnDrawerItemClickListenerClosure(private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) = action()
}
