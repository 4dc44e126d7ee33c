/*
 * Forwards a click on a menu item's view to the fragment's onOptionsItemSelected with that same
 * item; the clicked view is ignored.
 */
package com.meldalor.ui.view.fragment

import android.view.MenuItem
import android.view.View

internal class EventFragmentOnCreateOptionsMenuInlinedApplyLambda1(private val item: MenuItem, private val fragment: EventFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onOptionsItemSelected(item)
    }
}
