/*
 * Uppercases text with Locale.US so results don't depend on device locale.
 */
package com.meldalor.core.ui.view.fragment.base

import java.util.Locale

internal object AttachFileUpperCase2 : (String) -> CharSequence {
    override fun invoke(it: String) = it.uppercase(Locale.US)
}
