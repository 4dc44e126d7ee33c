package com.meldalor.ui.view.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.data.controller.impl.LineFilterFactory

/**
 * Reads the line filter data argument.
 *
 * @param fragment a fragment that holds the argument.
 * @param argumentName the argument name.
 */
class LineTournamentsPagerFragmentSpecialInlinedArgOrNullClosure2(
    private val fragment: Fragment,
    private val argumentName: String
) : () -> LineFilterFactory.Data? {

    /**
     * Yields null both when arguments are missing and when the stored value is of another type, so
     * callers cannot tell these cases apart.
     */
    override fun invoke(): LineFilterFactory.Data? =
        fragment.arguments?.getParcelable<Parcelable>(argumentName) as? LineFilterFactory.Data
}
