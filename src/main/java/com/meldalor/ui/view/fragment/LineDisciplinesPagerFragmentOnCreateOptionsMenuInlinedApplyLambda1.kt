/*
 * Forwards a click on a view standing in for a menu item to the fragment's usual options-item
 * handling.
 */
package com.meldalor.ui.view.fragment

import android.view.MenuItem
import android.view.View

internal class LineDisciplinesPagerFragmentOnCreateOptionsMenuInlinedApplyLambda1(
        private val menuItem: MenuItem,
        private val fragment: LineDisciplinesPagerFragment
): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.onOptionsItemSelected(menuItem)
    }
}
