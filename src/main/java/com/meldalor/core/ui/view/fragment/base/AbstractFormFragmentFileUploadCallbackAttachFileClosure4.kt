/*
 * Uppercases its input using fixed US locale casing rather than the device default.
 */
package com.meldalor.core.ui.view.fragment.base

import java.util.Locale

internal object AbstractFormFragmentFileUploadCallbackAttachFileClosure4 : (String) -> String {
    override fun invoke(it: String) = it.uppercase(Locale.US)
}
