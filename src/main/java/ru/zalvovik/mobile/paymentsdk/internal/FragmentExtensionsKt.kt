/*
 * withArguments sets a Bundle of the given pairs as arguments and returns the same fragment;
 * fragmentColor resolves a color resource.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, Any?>) = apply {
    arguments = bundleOf(*pairs)
}

internal fun Fragment.fragmentColor(color: Int): Int =
    ContextCompat.getColor(requireContext(), color)
