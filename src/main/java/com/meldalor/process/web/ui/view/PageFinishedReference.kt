/*
 * Function object that forwards each finished page URL to the fragment's onPageFinished.
 */
package com.meldalor.process.web.ui.view

internal class PageFinishedReference(
    private val fragment: ProcessWebFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        this.fragment.onPageFinished(url)
    }
}
