/*
 * Returns the parcelable argument under the given key only when it is LineFilterFactory data. It
 * gives null for missing arguments, a missing key or any other type.
 */
package com.meldalor.ui.view.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.data.controller.impl.LineFilterFactory

class LineDisciplinesPagerFragmentSpecialInlinedArgOrNullClosure(
        private val fragment: Fragment,
        private val argumentName: String
): Function0<LineFilterFactory.Data?> {

    override operator fun invoke(): LineFilterFactory.Data? = (fragment.arguments?.getParcelable<Parcelable>(argumentName) ?: null).let {
        if (it !is LineFilterFactory.Data) null
        else it
    }
}
