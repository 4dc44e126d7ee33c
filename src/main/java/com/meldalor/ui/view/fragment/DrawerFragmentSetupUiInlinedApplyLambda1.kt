/*
 * Click listener that ignores the clicked view and shares logcat through the fragment's base
 * activity.
 */
package com.meldalor.ui.view.fragment

import android.view.View

import com.meldalor.utils.shareLogcat

internal class DrawerFragmentSetupUiInlinedApplyLambda1(private val fragment: DrawerFragment) : View.OnClickListener {

    override fun onClick(view: View) = fragment.baseActivity.shareLogcat()
}
