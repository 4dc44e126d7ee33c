/*
 * Turns the four PIN entry indicators into one animatable float for SpringAnimation. Setting a
 * value moves every indicator's translationX by the same amount. Reading returns the first
 * indicator's offset, or 0 when the view or that indicator is missing.
 */
package com.meldalor.ui.view.fragment

import androidx.dynamicanimation.animation.FloatPropertyCompat
import android.view.View
import android.widget.ImageView

import com.meldalor.R

class PinCodeFragmentEntryOscillationSpringXClosure internal constructor(name: String) :
    FloatPropertyCompat<View>(name) {

    // Moves all four PIN entry indicators together
    override fun setValue(obj: View?, value: Float) {
        obj?.findViewById<ImageView>(R.id.pin_entry_1)?.run {
            translationX = value
        }
        obj?.findViewById<ImageView>(R.id.pin_entry_2)?.run {
            translationX = value
        }
        obj?.findViewById<ImageView>(R.id.pin_entry_3)?.run {
            translationX = value
        }
        obj?.findViewById<ImageView>(R.id.pin_entry_4)?.run {
            translationX = value
        }
    }

    override fun getValue(obj: View?) =
        obj?.findViewById<ImageView>(R.id.pin_entry_1)?.translationX ?: 0f

}
