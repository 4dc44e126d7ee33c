/*
 * Reads a parcelable fragment argument by key as LineFilterFactory.Data. It returns null when the
 * arguments or the value are missing, or when the value has another type.
 */
package com.meldalor.ui.view.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.data.controller.impl.LineFilterFactory

class LineEventsPagerFragmentSpecialInlinedArgOrNullClosure2(private val fragment: Fragment,
                                                             private val argumentName: String) : Function0<LineFilterFactory.Data?> {
    override fun invoke(): LineFilterFactory.Data? {
        return fragment.arguments?.getParcelable<Parcelable>(argumentName) as? LineFilterFactory.Data
    }
}
