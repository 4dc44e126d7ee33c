/*
 * Shows the fingerprint icon when the fingerprint check emits true and sets it to gone when it
 * emits false, acting on the view captured at construction.
 */
package com.meldalor.ui.view.fragment

import android.view.View
import android.widget.ImageView

import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

internal class PinCodeFragmentSetupUiClosure(private val view: View) : (Boolean) -> Unit {

    override fun invoke(isSupported: Boolean) {
        if (isSupported) {
            view.findViewById<ImageView>(R.id.pin_fingerprint).visible()
        } else {
            view.findViewById<ImageView>(R.id.pin_fingerprint).gone()
        }
    }

}
