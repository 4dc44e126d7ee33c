/*
 * Shows the fragment's file-attach error when invoked, taking no arguments.
 */
package com.meldalor.core.ui.view.fragment.base

internal class AbstractFormFragmentFileUploadCallbackShowPickerClosure3(private val fragment: AbstractFormFragment<*>) : () -> Unit {
    override fun invoke() = fragment.showFileAttachError()
}
