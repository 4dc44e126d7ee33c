/*
 * Shows the dev value field while the checkbox is checked and sets it to GONE when unchecked. It
 * reaches the field through the fragment's internal devValueEt and writes visibility only when it
 * changes.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.view.View
import android.widget.CompoundButton
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible

internal class RemoteIdentCreateProcessFragmentSetupDebugWidgetsClosure(private val fragment: RemoteIdentCreateProcessFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (!fragment.devValueEt.isVisible) fragment.devValueEt.visibility = View.VISIBLE
        } else {
            if (!fragment.devValueEt.isGone) fragment.devValueEt.visibility = View.GONE
        }
    }
}
