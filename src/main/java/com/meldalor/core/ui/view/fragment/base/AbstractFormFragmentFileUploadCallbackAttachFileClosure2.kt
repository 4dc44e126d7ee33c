/*
 * Uppercases a string with US locale rules, independent of the device locale.
 */
package com.meldalor.core.ui.view.fragment.base

import java.util.Locale

internal object AbstractFormFragmentFileUploadCallbackAttachFileClosure2 : (String) -> String {
    override fun invoke(it: String) = it.uppercase(Locale.US)
}
