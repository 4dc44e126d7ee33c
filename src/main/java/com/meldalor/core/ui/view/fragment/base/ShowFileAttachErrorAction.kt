/*
 * Wraps the fragment's showFileAttachError as a no-argument function for callers that expect one.
 */
package com.meldalor.core.ui.view.fragment.base

internal class ShowFileAttachErrorAction(
    private val fragment: AbstractFormFragment<*>,
) : () -> Unit {

    override operator fun invoke() {
        fragment.showFileAttachError()
    }
}
