/*
 * Clicking the view runs the fragment's options-menu handler with the stored menu item, as if that
 * item were picked from the menu.
 */
package com.meldalor.ui.view.fragment

import android.view.MenuItem
import android.view.View

internal class LineEventsPagerFragmentOnCreateOptionsMenuInlinedApplyLambda1(private val item: MenuItem,
                                                                             private val fragment: LineEventsPagerFragment)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onOptionsItemSelected(item)
    }
}
